/*
 * Click handler that asks onAction to show a strength picker, passing the stored options, the
 * round's round value as the current selection, and the constant source tag
 * dual_first_class_round.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.DoubleSubjectRound
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal class DualFirstClassRoundClick(
    private val onAction: (CollegeDetailAction) -> Unit,
    private val options: List<String>,
    private val round: DoubleSubjectRound,
) : () -> Unit {
    override fun invoke() {
        onAction(
            CollegeDetailAction.ShowStrengthPicker(
                source = "dual_first_class_round",
                options = options,
                selectedValue = round.round
            )
        )
    }
}
