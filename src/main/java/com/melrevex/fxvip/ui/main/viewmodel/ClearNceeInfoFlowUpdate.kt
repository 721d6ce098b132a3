/*
 * Builds a home flow state with no active checks and no pending candidate, and sets the latest
 * check to the terminal event held in the shared reference. It throws if that reference was never
 * filled, so it never stores a null latest check.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeCheckEvent
import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import kotlin.jvm.internal.Ref

internal class ClearNceeInfoFlowUpdate(
    private val clearedAuthority: Ref.ObjectRef<BadgeCheckEvent>
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        return state.copy(
            activeChecks = emptyList(),
            // Captured lateinit local: reading it before assignment fails like a lateinit property.
            latestCheck = clearedAuthority.element
                ?: throw UninitializedPropertyAccessException("lateinit property clearedAuthority has not been initialized"),
            pendingCandidate = null
        )
    }
}
