/*
 * Reducer for a province-only change: the selected year is kept, the province is set, batch and
 * subject reset to fixed default labels, and hasPlanList becomes true.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentProvinceDependenciesUpdate(
    private val provinceCode: String
) : (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState {
    override fun invoke(state: EnrollmentPlanFilterState): EnrollmentPlanFilterState = state.copy(
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        hasPlanList = true
    )
}
