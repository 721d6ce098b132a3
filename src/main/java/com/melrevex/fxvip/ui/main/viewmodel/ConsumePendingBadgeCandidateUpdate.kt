/*
 * Stateless update that drops the pending badge candidate and keeps every other field of the home
 * flow state as given.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState

internal object ConsumePendingBadgeCandidateUpdate : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(pendingCandidate = null)
    }
}
