/*
 * Composable content for a section heading that draws the title in bold 16sp text, using the color
 * the caller passes in.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melrevex.common.utils.ComposeScreenUtil

private class StrengthSectionTitleContent(
    private val title: String,
    private val color: Color,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // No maxLines is set, so a long title wraps. Setting includeFontPadding to false removes
        // Android's extra font padding, so the text box fits closely around the glyphs.
        Text(
            text = title,
            color = color,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Bold,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
