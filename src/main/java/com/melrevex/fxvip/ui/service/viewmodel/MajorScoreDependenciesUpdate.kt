/*
 * Reducer for a year and province change on the score card filter: it sets both, resets batch and
 * subject to fixed default labels, and sets hasMajorLineList true.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class MajorScoreDependenciesUpdate(
    private val year: String,
    private val provinceCode: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedYear = year,
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        hasMajorLineList = true
    )
}
