/*
 * Keeps one shared binding to TorlevoAudioService: the first bind starts and binds the service,
 * and the last release unbinds it. Once the binder arrives, its meta, session and progress flows
 * are copied into this object's StateFlows, so observers can subscribe before and after
 * connection. Commands issued while unbound are parked in pending fields and replayed in
 * onServiceConnected: the session first, then either the explicit play or the stored entry.
 */
package com.melrevex.fxvip.player.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 绑定 [TorlevoAudioService]，生命周期跟随引用计数。
 */
object AudioServiceConnector {

    private var appContext: Context? = null
    /**
     * Counts bind calls not yet released; only the 0→1 and 1→0 transitions touch the service.
     */
    private var refCount = 0
    /**
     * Only the latest request of each kind is kept; a second call before connection overwrites the
     * first.
     */
    private var pendingSession: AudioPlaySession? = null
    private var pendingEntry: AudioCourseEntry? = null
    private var pendingPlay: PendingPlay? = null

    /**
     * A SupervisorJob keeps one failed collector from cancelling its siblings, and Main delivers
     * every state update on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var metaJob: Job? = null
    private var sessionJob: Job? = null
    private var progressJob: Job? = null

    private val binderState = MutableStateFlow<TorlevoAudioService.AudioBinder?>(null)
    val binderFlow: StateFlow<TorlevoAudioService.AudioBinder?> = binderState.asStateFlow()

    private val metaState = MutableStateFlow<TorlevoAudioService.AudioMeta?>(null)
    val metaFlow: StateFlow<TorlevoAudioService.AudioMeta?> = metaState.asStateFlow()

    private val sessionState = MutableStateFlow<AudioPlaySession?>(null)
    val sessionFlow: StateFlow<AudioPlaySession?> = sessionState.asStateFlow()

    /**
     * This idle value is restored by clearState.
     */
    private val progressState = MutableStateFlow(TorlevoAudioPlayer.Progress(0, 0, false))
    val progressFlow: StateFlow<TorlevoAudioPlayer.Progress> = progressState.asStateFlow()

    private data class PendingPlay(
        val videoId: String,
        val meta: TorlevoAudioService.AudioMeta,
    )

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type is ignored, so binderState stays null.
            val binder = service as? TorlevoAudioService.AudioBinder ?: return
            binderState.value = binder
            attachStreams(binder)
            // The session is applied before any replayed playback, so that playback runs against
            // it.
            pendingSession?.let {
                binder.setSession(it)
                pendingSession = null
            }
            // When pendingPlay is set, it is replayed and the entry branch is skipped.
            pendingPlay?.let {
                binder.playVid(it.videoId, it.meta)
                pendingPlay = null
            } ?: pendingEntry?.let { entry ->
                playEntry(entry)
                pendingEntry = null
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The collectors are cancelled before the binder is cleared so they cannot write stale
            // values after the reset.
            cancelJobs()
            binderState.value = null
            clearState()
        }
    }

    private fun attachStreams(binder: TorlevoAudioService.AudioBinder) {
        // Each job copies every emission of the binder's flow into the matching local state until
        // cancelJobs runs.
        metaJob = scope.launch { binder.metaFlow.collectLatest { metaState.value = it } }
        sessionJob = scope.launch { binder.sessionFlow.collectLatest { sessionState.value = it } }
        progressJob = scope.launch { binder.progressFlow.collectLatest { progressState.value = it } }
    }

    private fun clearState() {
        metaState.value = null
        sessionState.value = null
        progressState.value = TorlevoAudioPlayer.Progress(0, 0, false)
        pendingSession = null
        pendingEntry = null
        pendingPlay = null
    }

    private fun cancelJobs() {
        metaJob?.cancel()
        sessionJob?.cancel()
        progressJob?.cancel()
        metaJob = null
        sessionJob = null
        progressJob = null
    }

    fun bind(context: Context) {
        refCount++
        if (refCount == 1) {
            // The application context is stored so that unbindService later uses the same context
            // as bindService.
            val app = context.applicationContext
            appContext = app
            val intent = Intent(app, TorlevoAudioService::class.java)
            try {
                // The service is started before binding, so it keeps running after the last
                // unbind. If the start fails, the count is rolled back and no bind happens, so the
                // next bind tries again.
                app.startService(intent)
            } catch (ex: RuntimeException) {
                refCount--
                LogUtils.logWarn(
                    "TorlevoAudioService startService failed: %s",
                    ex.message.orEmpty(),
                )
                return
            }
            app.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    fun release(context: Context) {
        // Extra release calls are ignored, which keeps the count from going negative.
        if (refCount == 0) return
        refCount--
        if (refCount == 0) {
            // Unlike a disconnect, release leaves the copied meta, session and progress values and
            // the pending requests in place.
            cancelJobs()
            binderState.value = null
            appContext?.unbindService(connection)
            appContext = null
        }
    }

    fun stopPlayback() {
        val binder = binderState.value
        if (binder != null) {
            binder.stop()
        } else {
            // Without a binder, the service is stopped through its static helper, using the stored
            // or application context.
            TorlevoAudioService.stopPlaybackService((appContext ?: BaseApplication.getAppContext())!!)
        }
        clearState()
    }

    /**
     * This is null while no binder is connected.
     */
    val volume: Float?
        get() = binderState.value?.volume

    fun seekTo(position: Int) {
        // Seeks and speed changes made while unbound are dropped, not queued.
        binderState.value?.seekTo(position)
    }

    fun setSpeed(speed: Float) {
        binderState.value?.setSpeed(speed)
    }

    fun setSession(session: AudioPlaySession) {
        val binder = binderState.value
        if (binder == null) {
            pendingSession = session
        } else {
            binder.setSession(session)
        }
    }

    fun play(videoId: String, meta: TorlevoAudioService.AudioMeta) {
        val binder = binderState.value
        if (binder == null) {
            pendingPlay = PendingPlay(videoId, meta)
        } else {
            binder.playVid(videoId, meta)
        }
    }

    fun playEntry(entry: AudioCourseEntry?) {
        entry ?: return
        val app = (appContext ?: BaseApplication.getAppContext())!!
        // The entry is saved before the binder check, so it is stored even when playback is
        // deferred.
        AudioPlaybackStore.save(app, entry)
        val binder = binderState.value
        if (binder == null) {
            pendingEntry = entry
            return
        }
        val meta = TorlevoAudioService.AudioMeta(
            entry.videoName,
            "Sample Studio",
            entry.coverUrl,
        )
        val vid = entry.videoId
        // For example, a null or empty videoId plays by metadata alone, while "abc" goes through
        // playVid.
        if (!vid.isNullOrEmpty()) {
            binder.playVid(vid, meta)
        } else {
            binder.playWithMeta(meta)
        }
    }

    fun setMeta(meta: TorlevoAudioService.AudioMeta? = null) {
        // This call forwards meta to togglePlay and does nothing while unbound.
        binderState.value?.togglePlay(meta)
    }
}
