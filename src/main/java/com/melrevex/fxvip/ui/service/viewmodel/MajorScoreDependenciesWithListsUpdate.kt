/*
 * Reducer that sets year and province, resets batch and subject to fixed default labels, replaces
 * firstList and secondList with the given lists and sets hasMajorLineList to false; other fields
 * keep their values.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class MajorScoreDependenciesWithListsUpdate(
    private val year: String,
    private val provinceCode: String,
    private val firstList: List<String>,
    private val secondList: List<String>
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedYear = year,
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        firstList = firstList,
        secondList = secondList,
        hasMajorLineList = false
    )
}
