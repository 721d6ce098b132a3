/*
 * Attaches one mini player view to a container and keeps it in step with audio playback for the
 * life of an activity. The installer finds a view tagged with the mini player tag in the container
 * or adds a new one, then registers a lifecycle observer that drives it. On start the observer
 * binds the service connector when a stored playback exists and launches three coroutines that
 * collect the meta, progress and session flows. On stop it cancels them and releases the
 * connector. Meta changes show or hide the view and report visibility and measured height to the
 * optional callback.
 */
package com.melrevex.fxvip.player.audio.miniplayer

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melrevex.fxvip.player.audio.AudioPlaybackStore
import com.melrevex.fxvip.player.audio.AudioPlayerActivity
import com.melrevex.fxvip.player.audio.AudioServiceConnector
import com.melrevex.fxvip.player.audio.TorlevoAudioPlayer
import com.melrevex.fxvip.player.audio.TorlevoAudioService
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Utility to attach the MiniPlayer to an activity and manage its lifecycle.
 */
object AudioMiniPlayerInstaller {

    /**
     * Installs the mini player into the given container and binds it to the activity lifecycle.
     * If already present, it will reuse the existing view.
     */
    @JvmStatic
    @JvmOverloads
    fun install(activity: AppCompatActivity, container: ViewGroup) {
        // Passing null means the host is never told when the player appears, hides or changes
        // height.
        installWithCallback(activity, container, null)
    }

    /**
     * Installs the mini player, and notifies the caller when visibility changes or layout touches.
     *
     * @param onVisibilityChange callback(visible, heightPx) fired when the player shows (after its next layout)
     * or hides (heightPx is 0).
     */
    @JvmStatic
    @JvmOverloads
    fun installWithCallback(
        activity: AppCompatActivity,
        container: ViewGroup,
        onVisibilityChange: ((visible: Boolean, heightPx: Int) -> Unit)? = null
    ) {
        val miniView = getOrCreateMiniPlayerView(container)
        val controller = MiniPlayerController(activity, miniView, onVisibilityChange)
        // Each call builds a new controller and adds another observer, even when the view itself
        // is reused.
        activity.lifecycle.addObserver(controller)
    }

    private fun getOrCreateMiniPlayerView(container: ViewGroup): AudioMiniPlayerView {
        // The lookup is by tag, so a tagged view of another type is ignored and a fresh mini
        // player is added beside it.
        val existing = container.findViewWithTag<View>(TAG_MINI_PLAYER)
        if (existing is AudioMiniPlayerView) return existing
        val created = AudioMiniPlayerView(container.context).apply { tag = TAG_MINI_PLAYER }
        container.addView(created)
        return created
    }

    private class MiniPlayerController(
        private val activity: AppCompatActivity,
        private val miniPlayerView: AudioMiniPlayerView,
        private val callback: ((Boolean, Int) -> Unit)?
    ) : DefaultLifecycleObserver {

        private var progressJob: Job? = null
        private var metaJob: Job? = null
        private var sessionJob: Job? = null
        /**
         * Cached so that rebinding on a meta change can redraw with the most recent position
         * instead of none.
         */
        private var progress: TorlevoAudioPlayer.Progress? = null
        /**
         * Kept so a tap on the item can open the full player on the current session's course.
         */
        private var session: AudioPlaySession? = null

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // The connector is bound only when a saved playback exists, but the flows below are
            // observed either way.
            if (AudioPlaybackStore.load(activity) != null) {
                AudioServiceConnector.bind(activity)
            }
            startObserving()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            cancelJobs()
            // Release runs on every stop, including when the matching bind in onStart was skipped.
            AudioServiceConnector.release(activity)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            cancelJobs()
        }

        private fun startObserving() {
            // Cancelling first keeps a repeated start from leaving two collectors writing to the
            // same view.
            cancelJobs()
            miniPlayerView.setCallbacks(object : AudioMiniPlayerView.Callbacks {
                override fun onPlayPauseClick(audioMeta: TorlevoAudioService.AudioMeta?) {
                    AudioServiceConnector.setMeta(audioMeta)
                }

                override fun onItemClick(audioMeta: TorlevoAudioService.AudioMeta?) {
                    val course = session?.toCourseEntry()
                    // With no cached session the course is null and the flag passed alongside it
                    // is true.
                    AudioPlayerActivity.startActivity(activity, course, course == null)
                }

                override fun onClose() {
                    AudioServiceConnector.stopPlayback()
                    // Hides the view at once and reports height 0, without waiting for the meta
                    // flow to emit null.
                    miniPlayerView.visibility = View.GONE
                    callback?.invoke(false, 0)
                }
            })

            metaJob = activity.lifecycleScope.launch {
                AudioServiceConnector.metaFlow.collectLatest { meta ->
                    miniPlayerView.bindAudio(meta, progress)
                    if (meta == null) {
                        miniPlayerView.visibility = View.GONE
                        callback?.invoke(false, 0)
                    } else {
                        miniPlayerView.visibility = View.VISIBLE
                        // A listener is added on every non-null meta emission, so the height
                        // reflects the view after it has laid out the new content; if it lays out
                        // 180 px tall, the callback gets true and 180.
                        miniPlayerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing itself first means later layouts do not report again
                                // until the next meta emission adds a new listener.
                                v?.removeOnLayoutChangeListener(this)
                                // Measure height to notify host layout
                                val height = miniPlayerView.measuredHeight
                                callback?.invoke(true, height)
                            }
                        })
                    }
                }
            }

            progressJob = activity.lifecycleScope.launch {
                AudioServiceConnector.progressFlow.collectLatest { prog ->
                    progress = prog
                    miniPlayerView.updateProgress(prog)
                }
            }

            sessionJob = activity.lifecycleScope.launch {
                AudioServiceConnector.sessionFlow.collectLatest { value ->
                    session = value
                }
            }
        }

        private fun cancelJobs() {
            progressJob?.cancel()
            metaJob?.cancel()
            sessionJob?.cancel()
            // References are cleared so a later cancel call finds nothing to cancel.
            progressJob = null
            metaJob = null
            sessionJob = null
        }
    }

    /**
     * The same tag is used both to find an existing view and to mark a newly created one.
     */
    private const val TAG_MINI_PLAYER = "audioMiniPlayer"
}
