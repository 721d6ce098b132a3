package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme

import androidx.compose.runtime.Composable


@Composable
internal fun AudioTextWithTheme(text: String?, activity: AudioPlayerActivity, maxLines: Int) {
    // Wrapping in FxwlAppTheme gives the text layout the app's theme values.
    FxwlAppTheme {
        AudioTextContent(text, activity, maxLines)
    }
}
