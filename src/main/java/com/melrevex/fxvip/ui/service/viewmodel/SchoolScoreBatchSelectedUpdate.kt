/*
 * Reducer returning a copy of the score card filter state with only selectedBatch replaced; other
 * fields carry over.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class SchoolScoreBatchSelectedUpdate(
    private val batch: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedBatch = batch
    )
}
