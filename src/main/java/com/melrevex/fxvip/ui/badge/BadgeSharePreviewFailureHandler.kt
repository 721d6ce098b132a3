/*
 * Closes the share preview at most once per instance after a failure, and shows the message only
 * if the owner was valid just before closing.
 */
package com.melrevex.fxvip.ui.badge

import java.util.concurrent.atomic.AtomicBoolean

internal class BadgeSharePreviewFailureHandler(
    private val isOwnerValid: () -> Boolean,
    private val isPreviewShowing: () -> Boolean,
    private val closePreview: () -> Unit,
    private val showMessage: (String) -> Unit,
) {
    private val failureHandled = AtomicBoolean(false)

    fun handleFailure(message: String): Boolean {
        if (!isPreviewShowing()) return false
        // The first caller wins the compareAndSet, and the flag never resets, so later failures
        // return false.
        if (!failureHandled.compareAndSet(false, true)) return false

        // Validity is read before closePreview so it reflects the state at the time of the
        // failure.
        val ownerWasValid = isOwnerValid()
        closePreview()

        if (!ownerWasValid) return false
        showMessage(message)
        return true
    }
}
