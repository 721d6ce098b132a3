/*
 * Describes a score table column by its header title, fixed width and text alignment, which
 * defaults to Start.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.score

import androidx.compose.ui.unit.Dp

data class ScoreFixedColumn(
    val title: String,
    val width: Dp,
    val textAlign: androidx.compose.ui.text.style.TextAlign = androidx.compose.ui.text.style.TextAlign.Start,
)
