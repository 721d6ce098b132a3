/*
 * Click handler that, when invoked, passes a ViewDepartmentSetup action with the stored index and
 * the college's uuid to onAction.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import com.melrevex.fxvip.bean.vip.SchoolCollege
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal class DepartmentSetupClick(
    private val onAction: (CollegeDetailAction) -> Unit,
    private val index: Int,
    private val college: SchoolCollege,
) : () -> Unit {
    override fun invoke() {
        onAction(CollegeDetailAction.ViewDepartmentSetup(index, college.uuid))
    }
}
