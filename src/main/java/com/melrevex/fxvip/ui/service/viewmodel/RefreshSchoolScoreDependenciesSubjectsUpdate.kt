/*
 * Builds the filter-state transform used once batch and subject options are in hand: it stores
 * both selected values and the new option lists, and clears the loading flag.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

private class RefreshSchoolScoreDependenciesSubjectsUpdate(
    private val firstValue: String,
    private val secondValue: String,
    private val batches: List<String>,
    private val subjects: List<String>
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState {
        // Batch and subject choices are reset together with the lists, so neither choice can point
        // at an option the new lists may not contain.
        return state.copy(
            primaryValue = firstValue,
            secondaryValue = secondValue,
            batchValue = "全部批次",
            subjectValue = "全部科类",
            batchOptions = batches,
            subjectOptions = subjects,
            isFilterLoading = false
        )
    }
}
