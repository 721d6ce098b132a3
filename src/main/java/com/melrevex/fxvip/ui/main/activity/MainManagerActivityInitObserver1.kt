/*
 * Forwards each emitted BadgeHomeFlowState to the HomePopupCoordinator through submitBadgeState.
 * The function holds no state besides the coordinator reference.
 */
package com.melrevex.fxvip.ui.main.activity

import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import com.melrevex.fxvip.ui.main.popup.HomePopupCoordinator

private class MainManagerActivityInitObserver1(
    private val coordinator: HomePopupCoordinator
) : (BadgeHomeFlowState) -> Unit {
    override fun invoke(p1: BadgeHomeFlowState) {
        coordinator.submitBadgeState(p1)
    }
}
