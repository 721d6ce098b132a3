package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Renders the optional trailing content of a section header; nothing when absent.
@Composable
internal fun StrengthSectionHeaderTrailing(content: (@Composable RowScope.() -> Unit)?) {
    // Vertical centring keeps trailing children of mixed heights on one shared axis.
    if (content != null) {
        Row(verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
