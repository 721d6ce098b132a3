package com.melrevex.fxvip.player.audio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 后台音频播放服务：持有 [TorlevoAudioPlayer]，页面离开后课程音频继续播放。
 *
 * [AudioServiceConnector] starts it (so it outlives the screens) and binds to it; the binder
 * plays, pauses, seeks and sets the speed, and publishes what plays (meta), the course queue
 * (session) and the progress.
 */
class TorlevoAudioService : Service() {

    /**
     * What the mini player and the notification-less screens show for the audio that plays.
     */
    data class AudioMeta(
        val title: String,
        val source: String,
        val coverUrl: String?,
    )

    private val player by lazy { TorlevoAudioPlayer(this) }
    private val metaState = MutableStateFlow<AudioMeta?>(null)
    private val sessionState = MutableStateFlow<AudioPlaySession?>(null)
    private val binder = AudioBinder()

    inner class AudioBinder : Binder() {

        val metaFlow: StateFlow<AudioMeta?> = metaState.asStateFlow()

        val sessionFlow: StateFlow<AudioPlaySession?> = sessionState.asStateFlow()

        val progressFlow: StateFlow<TorlevoAudioPlayer.Progress>
            get() = player.progress

        /**
         * The playback speed (the screens match it against their speed choices).
         */
        val volume: Float
            get() = player.speed

        fun setSession(session: AudioPlaySession) {
            sessionState.value = session
        }

        fun playVid(videoId: String, meta: AudioMeta) {
            metaState.value = meta
            player.playVid(videoId)
        }

        /**
         * New meta for the audio already loaded, which plays on.
         */
        fun playWithMeta(meta: AudioMeta) {
            metaState.value = meta
            player.play()
        }

        /**
         * Plays or pauses; a meta given replaces the one shown.
         */
        fun togglePlay(meta: AudioMeta?) {
            if (meta != null) {
                metaState.value = meta
            }
            player.togglePlayPause()
        }

        fun seekTo(position: Int) {
            player.seekTo(position)
        }

        fun setSpeed(speed: Float) {
            player.setSpeed(speed)
        }

        /**
         * Stops the audio and forgets it: the mini player hides, and the service ends once no
         * screen is bound.
         */
        fun stop() {
            if (player.isPlaying) {
                player.pause()
            }
            metaState.value = null
            sessionState.value = null
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    companion object {

        /**
         * Ends the service when no screen holds a binder to it.
         */
        @JvmStatic
        fun stopPlaybackService(context: Context) {
            context.stopService(Intent(context, TorlevoAudioService::class.java))
        }
    }
}
