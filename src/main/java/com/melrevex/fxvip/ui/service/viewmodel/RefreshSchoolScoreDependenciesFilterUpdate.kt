/*
 * Builds a filter-state transform that stores both selected values, resets batch and subject to
 * their all-options labels, and marks the filters as loading.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

private class RefreshSchoolScoreDependenciesFilterUpdate(
    private val firstValue: String,
    private val secondValue: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState {
        // Batch and subject option lists are left as they were, so the old options stay until a
        // later update replaces them.
        return state.copy(
            primaryValue = firstValue,
            secondaryValue = secondValue,
            batchValue = "全部批次",
            subjectValue = "全部科类",
            isFilterLoading = true
        )
    }
}
