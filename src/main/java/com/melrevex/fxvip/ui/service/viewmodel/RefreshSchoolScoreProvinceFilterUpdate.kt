/*
 * Builds a filter-state transform that updates only the secondary value, resets batch and subject
 * choices, and marks loading, leaving primaryValue and option lists unchanged.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

private class RefreshSchoolScoreProvinceFilterUpdate(
    private val secondValue: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState {
        return state.copy(
            secondaryValue = secondValue,
            batchValue = "全部批次",
            subjectValue = "全部科类",
            isFilterLoading = true
        )
    }
}
