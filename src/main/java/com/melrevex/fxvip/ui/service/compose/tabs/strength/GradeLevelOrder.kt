package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.SubjectReviewBean

// Known grade levels sort by their position; unknown ones go last.
internal fun gradeLevelOrder(entry: Pair<String, List<SubjectReviewBean>>): Comparable<*>? {
    val index = gradeLevels.indexOf(entry.first)
    // Unknown levels all tie at Int.MAX_VALUE, so their relative order is not set here.
    return if (index >= 0) index else Int.MAX_VALUE
}
