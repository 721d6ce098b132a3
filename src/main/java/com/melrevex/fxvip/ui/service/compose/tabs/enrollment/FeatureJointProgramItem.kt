/*
 * Renders the joint-program card as a lazy list item and picks its corner shape from two position
 * flags that the caller supplies.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.strength.largeCornerShape
import com.melrevex.fxvip.ui.service.compose.tabs.strength.smallCornerShape

@Composable
fun LazyItemScope.featureJointProgramItem(
    info: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    isSecondary: Boolean,
    isTertiary: Boolean,
) {
    // The card gets largeCornerShape only when both flags are false; isSecondary=true or
    // isTertiary=true, alone or together, gives smallCornerShape.
    jointProgramCard(
        info,
        onAction,
        if (!isSecondary && !isTertiary) largeCornerShape else smallCornerShape,
    )
}
