/*
 * Renders the special-class card as a lazy list item, with a corner shape chosen by one position
 * flag.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.strength.largeCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.smallCornerShape

@Composable
fun LazyItemScope.featureSpecialClassItem(
    info: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    isSecondary: Boolean,
) {
    // isSecondary=false gives largeCornerShape and isSecondary=true gives smallCornerShape; unlike
    // the joint-program item, there is no tertiary flag.
    specialClassCard(info, onAction, if (!isSecondary) largeCornerShape else smallCornerShape)
}
