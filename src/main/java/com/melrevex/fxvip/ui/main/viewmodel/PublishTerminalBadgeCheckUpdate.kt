/*
 * Writes the given list as the active checks and the terminal event as the latest check, keeping
 * the pending candidate and all other fields.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState

internal class PublishTerminalBadgeCheckUpdate(
    private val list: List<BadgeCheckEvent>,
    private val terminal: BadgeCheckEvent
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(activeChecks = list, latestCheck = terminal)
    }
}
