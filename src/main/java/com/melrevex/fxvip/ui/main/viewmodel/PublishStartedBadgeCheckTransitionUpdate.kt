/*
 * Replaces the active checks and makes the started event the latest check. The pending candidate
 * is cleared only when isSameFamily is true and is otherwise carried over unchanged from the
 * incoming state.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState

internal class PublishStartedBadgeCheckTransitionUpdate(
    private val list: List<BadgeCheckEvent>,
    private val started: BadgeCheckEvent,
    private val isSameFamily: Boolean
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(
            activeChecks = list,
            latestCheck = started,
            pendingCandidate = if (isSameFamily) null else state.pendingCandidate
        )
    }
}
