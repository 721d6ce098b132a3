/*
 * Reducer that sets year and province, resets batch and subject to fixed default labels, replaces
 * firstList and secondList with the given lists, and sets hasPlanList to false; fields not named
 * keep their values.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentDependenciesWithListsUpdate(
    private val year: String,
    private val provinceCode: String,
    private val firstList: List<String>,
    private val secondList: List<String>
) : (EnrollmentPlanFilterState) -> EnrollmentPlanFilterState {
    override fun invoke(state: EnrollmentPlanFilterState): EnrollmentPlanFilterState = state.copy(
        selectedYear = year,
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        firstList = firstList,
        secondList = secondList,
        hasPlanList = false
    )
}
