/*
 * Pairs a section title with the list of major score lines under it.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.score

import com.melrevex.fxvip.bean.vip.MajorScoreLineBean

data class MajorScoreSection(
    val title: String,
    val lines: List<MajorScoreLineBean>,
)
