/*
 * Fills a lazy row with the selected group's filter chips: a 16-unit leading spacer first, then
 * one item per filter drawn by SubjectReviewItem. Every chip receives the same selectedKey, which
 * drives highlighting, and the same selectedKeyState, which chip clicks write to. Item keys come
 * from filterKey, so each filter key must be unique within the group, as lazy lists reject
 * duplicate keys.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melrevex.common.utils.ComposeScreenUtil

internal fun LazyListScope.subjectReviewItems(
    selectedGroup: SubjectReviewWheelGroup,
    selectedKey: SubjectReviewFilterTab,
    selectedKeyState: MutableState<String>
) {
    // The padding is its own list item, so it scrolls away with the chips instead of staying
    // fixed.
    item { Spacer(Modifier.width(ComposeScreenUtil.intToDp(16))) }
    // Key, content type and item lambdas all index this one list, so they stay consistent for the
    // same index.
    val filterList = selectedGroup.filters
    // Keys come from each filter's key, so item state follows a filter when the list reorders.
    items(
        count = filterList.size,
        key = indexedItemKey(filterList) { index, filter -> filter.filterKey(index) },
        contentType = indexedContentType(filterList)
    ) { index ->
        SubjectReviewItem(
            index = index,
            filterList = filterList,
            selectedKey = selectedKey,
            selectedKeyState = selectedKeyState
        )
    }
}
