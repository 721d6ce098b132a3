/*
 * A FrameLayout that shows a compact audio player bar. It stays hidden until bindAudio receives
 * non-null metadata, then shows the title, cover and position/duration text. Debounced taps on the
 * bar, toggle and close buttons go to a single Callbacks listener together with the last bound
 * metadata. Callers use bindAudio when the track changes and updateProgress for each progress
 * tick.
 */
package com.melrevex.fxvip.player.audio.miniplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.ext.toDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewAudioMiniPlayerBinding
import com.melrevex.fxvip.player.audio.TorlevoAudioPlayer
import com.melrevex.fxvip.player.audio.TorlevoAudioService
import com.melrevex.fxvip.utils.extensions.formatMillisToClock

class AudioMiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onItemClick(audioMeta: TorlevoAudioService.AudioMeta?)
        fun onPlayPauseClick(audioMeta: TorlevoAudioService.AudioMeta?)
        fun onClose()
    }

    private val binding = ViewAudioMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private var callbacks: Callbacks? = null
    /**
     * Holds the last bound metadata and is handed to the click callbacks; it is null while hidden,
     * so handlers must accept null.
     */
    private var audioMeta: TorlevoAudioService.AudioMeta? = null

    init {
        ClickUtils.applySingleDebouncing(binding.root) {
            callbacks?.onItemClick(audioMeta)
        }
        ClickUtils.applySingleDebouncing(binding.toggleButton) {
            callbacks?.onPlayPauseClick(audioMeta)
        }
        ClickUtils.applySingleDebouncing(binding.closeButton) {
            callbacks?.onClose()
        }
        // The bar starts hidden until bindAudio brings metadata.
        visibility = GONE
    }

    fun bindAudio(audioMeta: TorlevoAudioService.AudioMeta?, progress: TorlevoAudioPlayer.Progress?) {
        this.audioMeta = audioMeta
        visibility = if (audioMeta != null) VISIBLE else GONE
        // Null metadata clears the stored value and hides the bar, but it leaves the old title,
        // cover and time text in place.
        if (audioMeta == null) return

        // An empty title falls back to the app name string.
        binding.titleText.text = audioMeta.title.ifEmpty { context.getString(R.string.app_name) }
        binding.coverImage.displayRoundCorners(audioMeta.coverUrl, R.dimen.dp_8.toDimenPx())
        updateProgress(progress)
    }

    /**
     * A null progress, or one that is not playing, shows the play icon. A null progress also
     * formats zero for both position and duration.
     */
    fun updateProgress(progress: TorlevoAudioPlayer.Progress?) {
        binding.toggleButton.setImageResource(
            if (progress?.isPlaying == true) R.drawable.icon_audio_pause else R.drawable.icon_audio_play
        )
        binding.progressText.text = "${(progress?.positionMs ?: 0).formatMillisToClock()} / ${(progress?.durationMs ?: 0).formatMillisToClock()}"
    }

    /**
     * Only one listener is kept, so a later call replaces it. Taps before the first call do
     * nothing.
     */
    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }
}
