package com.melrevex.fxvip.ui.service.compose.tabs.strength

/**
 * keyText must be unique within the list, because the index is ignored.
 */
internal fun SubjectReviewFilterTab.filterKey(index: Int) = key
