/*
 * Sets the pending candidate to the model held in the shared reference, leaving all other fields
 * alone. If the reference is still empty when invoked, it throws
 * UninitializedPropertyAccessException rather than clearing the candidate.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import com.melrevex.fxvip.ui.badge.BadgeHomeFlowState
import com.melrevex.fxvip.ui.badge.BadgePresentationModel
import kotlin.jvm.internal.Ref

internal class TryPublishEphemeralBadgePreviewUpdate(
    private val modelRef: Ref.ObjectRef<BadgePresentationModel>
) : (BadgeHomeFlowState) -> BadgeHomeFlowState {
    override fun invoke(state: BadgeHomeFlowState): BadgeHomeFlowState {
        // Captured lateinit local: reading it before assignment fails like a lateinit property.
        return state.copy(
            pendingCandidate = modelRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
        )
    }
}
