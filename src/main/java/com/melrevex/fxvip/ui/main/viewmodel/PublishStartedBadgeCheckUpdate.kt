/*
 * Writes the given list as the active checks and the started event as the latest check, keeping
 * the pending candidate and all other fields.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState

internal class PublishStartedBadgeCheckUpdate(
    private val list: List<BadgeCheckEvent>,
    private val started: BadgeCheckEvent
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(activeChecks = list, latestCheck = started)
    }
}
