/*
 * Plays audio through a lazily created AuthorizedTorlevoVideoView and publishes position, duration
 * and playing state as a StateFlow. A Main-thread coroutine polls the view every 500 ms while
 * playing. playVid and playUrl clear the prepared flag and start the view; onPrepared then
 * reapplies the stored speed and tries the pending seek. The poll loop keeps retrying that seek
 * until it lands or is given up. Call release when done.
 */
package com.melrevex.fxvip.player.audio

import android.content.Context
import android.os.SystemClock
import com.blankj.utilcode.util.ToastUtils
import com.easefun.polyvsdk.video.TorlevoVideoView
import com.easefun.polyvsdk.video.listener.ITorlevoOnPreparedListener2
import com.easefun.polyvsdk.video.listener.ITorlevoOnVideoPlayErrorListener2
import com.melrevex.fxvip.player.auth.AuthorizedTorlevoVideoView
import com.melrevex.fxvip.widget.polyvplayer.TorlevoErrorMessageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Torlevo 音频播放内核封装：负责 TorlevoVideoView 管理、进度轮询、倍速与 Seek。
 * - 创建视图时 setMediaController(null)、setNeedGestureDetector(false)、setOpenMarquee(false)、setAutoContinue(false)；
 * - 准备完成后应用倍速并执行待处理的 Seek；
 * - 不再使用时调用 release()。
 */
class TorlevoAudioPlayer(private val context: Context) {
    data class Progress(
        val positionMs: Int,
        val durationMs: Int,
        val isPlaying: Boolean
    )

    /**
     * The view is built on first access from any member, so its listeners are registered once; the
     * error listener shows a toast and returns true.
     */
    private val videoView: TorlevoVideoView by lazy {
        AuthorizedTorlevoVideoView(context).apply {
            setMediaController(null)
            setNeedGestureDetector(false)
            setSeekType(1)
            setOpenMarquee(false)
            setAutoContinue(false)
            setOnPreparedListener(object : ITorlevoOnPreparedListener2 {
                override fun onPrepared() {
                    // The flag is set before applyPendingSeek, which returns early while it is
                    // false.
                    isPrepared = true
                    applySpeed()
                    applyPendingSeek()
                }
            })
            setOnVideoPlayErrorListener(ITorlevoOnVideoPlayErrorListener2 { errorCode ->
                ToastUtils.showShort(TorlevoErrorMessageUtils.getErrorMessage(errorCode))
                true
            })
        }
    }
    private val scope = CoroutineScope(Dispatchers.Main)
    private var progressJob: Job? = null
    /**
     * Holds zeros and false until the first poll or a pause or seek writes real values.
     */
    private val progressState = MutableStateFlow(Progress(0, 0, false))
    val progress: StateFlow<Progress> = progressState
    private var playbackSpeed: Float = DEFAULT_SPEED
    private var pendingSeek: Int? = null
    private var lastSeekTime: Long = 0L
    private var isPrepared = false

    fun togglePlayPause() = if (videoView.isPlaying) pause() else play()

    fun play() {
        videoView.start()
        startProgressLoop()
    }

    fun pause() {
        videoView.pause()
        // The loop stops right after this, so pause writes the final state itself; otherwise
        // observers would keep the last polled isPlaying of true.
        progressState.value = Progress(videoView.currentPosition, videoView.duration, false)
        stopProgressLoop()
    }

    val currentPosition: Int get() = videoView.currentPosition

    val duration: Int get() = videoView.duration

    val isPlaying: Boolean get() = videoView.isPlaying

    fun seekTo(position: Int) {
        videoView.seekTo(position)
        // Publishes the requested position immediately instead of waiting for the next poll; any
        // pending seek is left untouched.
        progressState.value = Progress(position, videoView.duration, videoView.isPlaying)
    }

    fun playUrl(url: String) {
        isPrepared = false
        // Clears a target left by an earlier playVid, so it is not applied to this URL.
        pendingSeek = null
        videoView.setVideoPath(url)
        videoView.start()
        // Speed is applied right after start and again in onPrepared.
        applySpeed()
        startProgressLoop()
    }

    fun playVid(vid: String, seekMs: Int? = null) {
        isPrepared = false
        // Only a positive offset is kept; null or 0 plays from the start.
        pendingSeek = seekMs?.takeIf { it > 0 }
        // Resetting this lets the first seek for the new source run without waiting out the 500 ms
        // throttle.
        lastSeekTime = 0L
        videoView.setVid(vid)
        videoView.start()
        applySpeed()
        startProgressLoop()
    }

    fun release() {
        stopProgressLoop()
        videoView.destroy()
    }

    private fun startProgressLoop() {
        // Prevents a second loop when play is called while one is already running.
        if (progressJob?.isActive == true) return

        progressJob = scope.launch {
            while (isActive) {
                // Each tick retries the pending seek, so a seek that did not land is reissued at
                // most once per 500 ms.
                applyPendingSeek()
                progressState.value = Progress(
                    videoView.currentPosition,
                    videoView.duration,
                    videoView.isPlaying
                )
                delay(SEEK_INTERVAL_MS)
            }
        }
    }

    private fun stopProgressLoop() {
        progressJob?.cancel()
        progressJob = null
    }

    fun setSpeed(speed: Float) {
        // Stored so applySpeed can restore it on the next source.
        playbackSpeed = speed
        videoView.setSpeed(speed)
    }

    val speed: Float get() = playbackSpeed

    fun setVolume(volume: Int) {
        videoView.setVolume(volume)
    }

    fun attachAudioFocusChangeListener(listener: TorlevoVideoView.OnAudioFocusChangeListener) {
        videoView.setOnAudioFocusChangeListener(listener)
    }

    // 准备完成后跳到待处理位置：距结尾不足 5s 或已到达目标附近时放弃，且两次 seek 至少间隔 500ms。
    private fun applyPendingSeek() {
        pendingSeek?.let { target ->
            if (!isPrepared) return
            val duration = videoView.duration
            if (duration <= 0) return
            // Example: duration 60000 and target 57000 leave 3000, which is under 5000, so the
            // seek is dropped.
            if (duration - target < MIN_SEEK_REMAINING_MS) {
                pendingSeek = null
                return
            }
            val safeTarget = target.coerceAtMost(duration)
            // Example: target 30000 and current position 29200, which is at least 29000, count as
            // reached, so the target is cleared.
            if (videoView.currentPosition >= safeTarget - SEEK_BACK_MS) {
                pendingSeek = null
                return
            }
            val now = SystemClock.elapsedRealtime()
            // Returning without clearing keeps the target for the next tick.
            if (now - lastSeekTime < SEEK_INTERVAL_MS) return
            lastSeekTime = now
            videoView.seekTo(safeTarget)
        }
    }

    private fun applySpeed() {
        videoView.setSpeed(playbackSpeed)
    }

    companion object {
        private const val DEFAULT_SPEED = 1.0f
        private const val SEEK_INTERVAL_MS = 500L
        private const val MIN_SEEK_REMAINING_MS = 5_000
        private const val SEEK_BACK_MS = 1_000
    }
}
