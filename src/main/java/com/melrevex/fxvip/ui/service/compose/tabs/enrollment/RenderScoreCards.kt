/*
 * Renders the important-tip section as the content of a lazy list item.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.ui.service.compose.tabs.score.ImportantTipSection

@Composable
fun LazyItemScope.renderScoreCards() {
    // The function takes no parameters, so the tip section gets no input from here.
    ImportantTipSection()
}
