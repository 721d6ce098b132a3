/*
 * Reducer for a year and province change: it sets both, resets batch and subject to fixed default
 * labels, and sets hasPlanList to true.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentDependenciesUpdate(
    private val year: String,
    private val provinceCode: String
) : (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState {
    override fun invoke(state: EnrollmentPlanFilterState): EnrollmentPlanFilterState = state.copy(
        selectedYear = year,
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        hasPlanList = true
    )
}
