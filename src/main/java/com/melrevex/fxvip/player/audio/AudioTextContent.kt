/*
 * Shows the audio text in a ParagraphTextLayout, rendering null as empty text and showing the
 * resource tip instead.
 */
package com.melrevex.fxvip.player.audio

import androidx.compose.runtime.Composable
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.course.widget.ParagraphTextLayout

@Composable
internal fun AudioTextContent(text: String?, activity: AudioPlayerActivity, minHeight: Int) {
    // The tip is read again on every recomposition.
    val emptyTip = activity.getString(R.string.audio_text_empty_tip)
    ParagraphTextLayout(
        content = text.orEmpty(),
        emptyTip = emptyTip,
        minHeight = minHeight
    )
}
