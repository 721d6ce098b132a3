/*
 * Reducer returning a copy of the score card filter state with only selectedSubject replaced by
 * the given subject.
 */
package com.melrevex.fxvip.ui.service.viewmodel

import com.melrevex.fxvip.bean.vip.ScoreCardFilterState

internal class MajorScoreSubjectSelectedUpdate(
    private val subject: String
) : (ScoreCardFilterState) -> ScoreCardFilterState {
    override fun invoke(state: ScoreCardFilterState): ScoreCardFilterState = state.copy(
        selectedSubject = subject
    )
}
