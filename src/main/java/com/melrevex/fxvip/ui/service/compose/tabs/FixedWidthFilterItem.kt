/*
 * Describes one filter cell: its text, width, test tag, alignment and click action.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.ui.unit.Dp

data class FixedWidthFilterItem(
    val value: String,
    val width: Dp,
    val testTag: String,
    val alignEnd: Boolean = false,
    val onClick: () -> Unit
)
