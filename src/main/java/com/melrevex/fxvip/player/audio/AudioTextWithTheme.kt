package com.melrevex.fxvip.player.audio

import androidx.compose.runtime.Composable
import com.melrevex.fxvip.ui.compose.theme.AppTheme

@Composable
internal fun AudioTextWithTheme(text: String?, activity: AudioPlayerActivity, maxLines: Int) {
    // Wrapping in AppTheme gives the text layout the app's theme values.
    AppTheme {
        AudioTextContent(text, activity, maxLines)
    }
}
