package com.melrevex.fxvip.ui.service.compose.tabs.strength

/**
 * key must be unique within the list, because the index is ignored.
 */
internal fun SubjectReviewFilterTab.filterKey(index: Int) = key
