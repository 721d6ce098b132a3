/*
 * Builds a click handler that sends a ViewTutorDetail action for this tutor to onAction when
 * invoked.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.Tutor
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal fun tutorDetailAction(
    onAction: (CollegeDetailAction) -> Unit,
    tutor: Tutor
) = {
    onAction(CollegeDetailAction.ViewTutorDetail(tutor))
}
