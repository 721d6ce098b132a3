/*
 * Carries a keyed, labelled list of subject reviews, with a count stored apart from that list.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.SubjectReviewBean

internal data class SubjectReviewFilterTab(
    val key: String,
    val label: String,
    val count: Int,
    val items: List<SubjectReviewBean>
)
