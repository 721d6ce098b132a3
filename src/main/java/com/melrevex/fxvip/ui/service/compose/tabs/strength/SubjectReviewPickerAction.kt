/*
 * Builds a click handler that asks onAction to show the strength picker with these options and the
 * group's label, under the fixed identifier subject_review_wheel.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal fun subjectReviewPickerAction(
    onAction: (CollegeDetailAction) -> Unit,
    options: List<String>,
    group: SubjectReviewWheelGroup
) = {
    onAction(CollegeDetailAction.ShowStrengthPicker("subject_review_wheel", options, group.label))
}
