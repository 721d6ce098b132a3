/*
 * Renders one filter chip in a horizontal lazy row, labelled as its label followed by its count in
 * brackets, for example "Math(3)". The chip is highlighted when its key equals the selected
 * filter's key, and a click writes that key into selectedKeyState. subjectReviewItems calls it
 * once per index, and the index also decides whether a gap comes first.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melrevex.common.utils.ComposeScreenUtil

@Composable
internal fun LazyItemScope.SubjectReviewItem(
    index: Int,
    filterList: List<SubjectReviewFilterTab>,
    selectedKey: SubjectReviewFilterTab,
    selectedKeyState: MutableState<String>
) {
    val item = filterList[index]
    // Only chips after the first get a 12-unit leading gap, so gaps appear between chips but never
    // before the first one.
    if (index > 0) {
        Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
    }
    // Selection compares key, not identity, so a rebuilt list still highlights the chosen tab.
    SubjectReviewFilterChip(
        "${item.label}(${item.count})",
        item.key == selectedKey.key,
        item.select(selectedKeyState)
    )
}
