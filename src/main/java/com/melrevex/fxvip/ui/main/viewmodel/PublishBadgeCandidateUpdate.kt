/*
 * Sets the given model as the home flow's pending badge candidate, replacing any existing one and
 * leaving every other field unchanged.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import com.melrevex.fxvip.ui.badge.BadgePresentationModel

internal class PublishBadgeCandidateUpdate(
    private val model: BadgePresentationModel
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(pendingCandidate = model)
    }
}
