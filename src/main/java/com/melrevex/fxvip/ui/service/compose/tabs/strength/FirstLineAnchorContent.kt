/*
 * Composable content that draws one line of 14sp text in the college primary text color, cut with
 * an ellipsis when too long.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.ExtendedColors

private class FirstLineAnchorContent(
    private val text: String,
    private val colors: ExtendedColors,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Blank or whitespace-only text is swapped for a fixed fallback string, so the Text never
        // renders empty and still fills one line.
        val displayText = text.ifBlank { "占位" }
        Text(
            text = displayText,
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
