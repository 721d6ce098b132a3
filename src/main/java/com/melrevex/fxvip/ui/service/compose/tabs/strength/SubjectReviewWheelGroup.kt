/*
 * Holds subject reviews under an integer key and label, plus filter tabs that each carry their own
 * review list.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.SubjectReviewBean

internal data class SubjectReviewWheelGroup(
    val key: Int,
    val label: String,
    val items: List<SubjectReviewBean>,
    val filters: List<SubjectReviewFilterTab>
)
