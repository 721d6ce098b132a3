/*
 * Reducer that sets year and province, resets batch and subject to fixed default labels, stores
 * both option lists and sets hasPlanList to false.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.CollegeFilterYears
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState

internal class EnrollmentProvinceDependenciesWithListsUpdate(
    private val filterYears: CollegeFilterYears,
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
        years = filterYears.years,
        firstList = firstList,
        secondList = secondList,
        hasPlanList = false
    )
}
