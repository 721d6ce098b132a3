/*
 * Shows the enrollment-plan section as a lazy list item by passing school info, plan UI state,
 * filter state and the action callback to a card.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.viewmodel.EnrollmentPlanUiState

@Composable
fun LazyItemScope.planEnrollmentItem(
    info: SchoolInfo,
    state: EnrollmentPlanUiState,
    filterState: EnrollmentPlanFilterState,
    onAction: (CollegeDetailAction) -> Unit,
) {
    // The arguments pass through unchanged and in the same order, and this wrapper adds no state
    // or branching of its own.
    planEnrollmentPlaceholderCard(info, state, filterState, onAction)
}
