/*
 * Reducer returning a copy of the score card filter state with only selectedSubject replaced;
 * other fields carry over.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class SchoolScoreSubjectSelectedUpdate(
    private val subject: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedSubject = subject
    )
}
