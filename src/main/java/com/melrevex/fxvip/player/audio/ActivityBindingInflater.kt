package com.melrevex.fxvip.player.audio

import android.view.LayoutInflater
import com.melrevex.fxvip.databinding.ActivityAudioPlayerBinding

/**
 * Inflates the view binding of the audio player screen.
 */
internal object ActivityBindingInflater : (LayoutInflater) -> ActivityAudioPlayerBinding {
    /**
     * Uses the inflate overload without a parent, so the root view gets no parent layout params.
     */
    override fun invoke(inflater: LayoutInflater): ActivityAudioPlayerBinding =
        ActivityAudioPlayerBinding.inflate(inflater)
}
