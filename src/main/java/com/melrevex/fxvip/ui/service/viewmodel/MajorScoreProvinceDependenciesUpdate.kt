/*
 * Reducer for a province-only change: it keeps the selected year, sets the province, resets batch
 * and subject to fixed default labels and sets hasMajorLineList true.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class MajorScoreProvinceDependenciesUpdate(
    private val provinceCode: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedProvinceCode = provinceCode,
        selectedBatch = "全部批次",
        selectedSubject = "全部科类",
        hasMajorLineList = true
    )
}
