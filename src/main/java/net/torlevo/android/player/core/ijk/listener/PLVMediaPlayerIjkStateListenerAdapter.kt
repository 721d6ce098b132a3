/*
 * Mirrors an IjkMediaPlayer's callbacks into observable state: at construction it subscribes to
 * streams in the event registry and writes the derived playback state, buffering, rotation, audio
 * format and video size into the state registry. A background coroutine separately polls the
 * player's position and duration. Control calls such as start, pause, setDataSource, setSpeed,
 * setVolume and setAspectRatio only write state values and never call the wrapped player. destroy
 * resets state to idle and cancels the polling coroutine, so it should be the last call made on an
 * instance.
 */
package net.torlevo.android.player.core.ijk.listener

import android.graphics.Bitmap
import android.graphics.Rect

import com.easefun.polyv.mediasdk.player.IjkMediaPlayer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import net.torlevo.android.player.core.api.IPLVMediaPlayerCore
import net.torlevo.android.player.core.api.config.PLVMediaPlayerConfigStorage
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.PLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerPlayingState
import net.torlevo.android.player.core.api.listener.state.PLVMediaPlayerState
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionEnum
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel

/**
 * Implements the core interface as a state layer: both registries are supplied by the caller, so
 * whoever owns them sees every value this class writes.
 */
class PLVMediaPlayerIjkStateListenerAdapter(
    internalPlayer: IjkMediaPlayer,
    private val configStorage: PLVMediaPlayerConfigStorage,
    private val eventListenerRegistry: PLVMediaPlayerEventListenerRegistry,
    private val stateListenerRegistry: PLVMediaPlayerStateListenerRegistry
) : IPLVMediaPlayerCore {

    private val mediaPlayer = internalPlayer

    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope, and the handler
     * absorbs uncaught exceptions without reporting them.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default +
                SupervisorJob() +
                CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * Everything is wired up here, so observers exist before any event after construction and
     * polling begins immediately rather than on start().
     */
    init {
        observeMediaPlayingState()
        observeMediaProgress()
        observeMediaBuffering()
        observeVideoSize()
    }


    private fun observeMediaBuffering() {
        eventListenerRegistry.onBuffering.observe {
            // Copies the buffering event's percent straight through, with no clamping or
            // conversion.
            stateListenerRegistry.bufferPercent.value = it.percent
        }
    }


    private fun observeMediaPlayingState() {

        // Prepared only moves playerState; playingState is left alone until the first-frame info
        // event decides between playing and paused.
        eventListenerRegistry.onPrepared.observe {
            stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PREPARED
        }


        eventListenerRegistry.onInfo.observe {
            // 首帧渲染显示
            if (it.what == 3 || it.what == 10002){
                // An option counts as on only when its value is exactly the string "1"; any other
                // value is treated as off.
                val startOnPrepared = configStorage.allOptionStorage.getOrDefault(PLVMediaPlayerOptionEnum.START_ON_PREPARED).value == "1"
                val renderOnPrepared = configStorage.allOptionStorage.getOrDefault(PLVMediaPlayerOptionEnum.RENDER_ON_PREPARED).value == "1"
                // Example: START_ON_PREPARED "0" with RENDER_ON_PREPARED "1" means the first frame
                // is shown but playback holds, so state becomes paused; every other combination
                // reports playing.
                if (!startOnPrepared && renderOnPrepared) {
                    stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PAUSING
                    stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PAUSED
                } else {
                    stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PLAYING
                    stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PLAYING
                }
            }

            // 缓冲开始
            if (it.what == 701) {
                // The 701 and 702 codes toggle one flag, so nested or unmatched starts are not
                // counted.
                stateListenerRegistry.isBuffering.value = true
            }

            // 缓冲结束
            if (it.what == 702) {
                stateListenerRegistry.isBuffering.value = false
            }

            // 屏幕角度变化
            if (it.what == 10001) {
                // The rotation comes from the event's extra field unchanged.
                stateListenerRegistry.videoRotation.value = it.extra
            }
        }

        // Completion and error both set playingState to PAUSING so observers see playback as
        // stopped, while playerState tells the two cases apart.
        eventListenerRegistry.onCompleted.observe {
            stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PAUSING
            stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_COMPLETED
        }

        eventListenerRegistry.onError.observe {
            stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PAUSING
            stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_ERROR
        }

        // The audio format values are forwarded as received, with no filtering of repeats.
        eventListenerRegistry.onAudioBitDepth.observe {
            stateListenerRegistry.audioBitDepth.value = it
        }

        eventListenerRegistry.onAudioChannels.observe {
            stateListenerRegistry.audioChannels.value = it
        }

        eventListenerRegistry.onAudioSampleRate.observe {
            stateListenerRegistry.audioSampleRate.value = it
        }
    }

    private fun observeMediaProgress() {
        // Runs on Dispatchers.Default, so these state values are written off the main thread.
        scope.launch {
            while (isActive) {
                // Position and duration are read together each tick, so observers see a progress
                // value and a duration from the same poll.
                stateListenerRegistry.progressState.value = mediaPlayer.currentPosition
                stateListenerRegistry.durationState.value = mediaPlayer.duration
                // With a 500 ms period, progressState can trail the real position by up to half a
                // second; the loop ends when the scope is cancelled, at the next delay or isActive
                // check.
                delay(500L)
            }
        }
    }


    private fun observeVideoSize() {
        eventListenerRegistry.onVideoSizeChangedEvent.observe {
            // The rectangle starts at the origin, so its width() and height() equal the video
            // size; a 1920 by 1080 event gives right 1920 and bottom 1080.
            stateListenerRegistry.videoSize.value = Rect(0, 0, it.width, it.height)
        }
    }


    /**
     * The state is reset before cancelling, so observers see idle, not playing and not buffering,
     * whatever state was last reported.
     */
    override fun destroy() {
        stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PAUSING
        stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_IDLE
        stateListenerRegistry.isBuffering.value = false

        // Only the polling coroutine stops here; the event observers registered in init are not
        // removed by this method.
        scope.cancel("destroy")
    }

    override fun getEventListenerRegistry(): IPLVMediaPlayerEventListenerRegistry {
        return eventListenerRegistry
    }

    override fun getStateListenerRegistry(): IPLVMediaPlayerStateListenerRegistry {
        return stateListenerRegistry
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun getTrackInfo(): List<PLVMediaTrackInfo> {
        return listOf()
    }

    override fun getStartTraceContent(): String? {
        return null
    }

    override fun getTrafficStatisticByteCount(): Long {
        return 0
    }

    override fun identifier(): String {
        return "PLVMediaPlayerCoreIjkImpl"
    }

    /**
     * Writes the same pair of values as the first-frame branch uses when playback holds, so
     * observers cannot tell a user pause from that case.
     */
    override fun pause() {
        stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PAUSING
        stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PAUSED
    }

    override fun screenShot(): Bitmap? {
        return null
    }

    override fun seek(position: Long) {
        // no operate
    }

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel) {
        // no operate
    }


    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio) {
        stateListenerRegistry.aspectRatio.value = aspectRatio
    }

    /**
     * Marks the player as preparing; the later onPrepared event moves it on to prepared.
     */
    override fun setDataSource(dataSource: PLVMediaDataSource) {
        stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PREPARING
    }

    override fun setLoopCount(count: Int) {
        // no operate
    }

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>) {
        // no operate
    }

    override fun clearPlayerOption() {
        // no operate
    }

    override fun setRenderView(view: IPLVMediaPlayerRenderView?) {
        // no operate
    }

    override fun setSpeed(speed: Float) {
        stateListenerRegistry.speed.value = speed
    }

    override fun setVolume(volume: Int) {
        stateListenerRegistry.volume.value = volume
    }

    /**
     * Reports playing at once, without waiting for a first-frame info event.
     */
    override fun start() {
        stateListenerRegistry.playingState.value = PLVMediaPlayerPlayingState.PLAYING
        stateListenerRegistry.playerState.value = PLVMediaPlayerState.STATE_PLAYING
    }
}
