package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.EmploymentReport
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * Click handler that wraps the stored employment report in a ViewEmploymentReport action and hands
 * it to onAction each time it is invoked.
 */
internal class EmploymentReportClick(
    private val onAction: (CollegeDetailAction) -> Unit,
    private val report: EmploymentReport,
) : () -> Unit {
    override fun invoke() {
        onAction(CollegeDetailAction.ViewEmploymentReport(report))
    }
}
