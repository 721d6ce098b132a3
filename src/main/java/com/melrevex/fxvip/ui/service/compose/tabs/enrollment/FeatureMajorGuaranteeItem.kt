/*
 * Renders the major-guarantee policy card as a lazy list item.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.strength.largeCornerShape

@Composable
fun LazyItemScope.featureMajorGuaranteeItem(
    info: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
) {
    // Unlike the joint-program and special-class items, this one takes no position flags and
    // always uses largeCornerShape.
    majorGuaranteePolicyCard(info, onAction, largeCornerShape)
}
