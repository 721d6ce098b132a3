/*
 * Composable content that shows the title as 14sp college primary text, cut to at most two lines
 * with an ellipsis.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.ExtendedColors

private class FirstLineTitleContent(
    private val colors: ExtendedColors,
    private val title: String,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Unlike the anchor content, no fallback is applied here, so a blank title gives an empty
        // Text.
        Text(
            text = title,
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
