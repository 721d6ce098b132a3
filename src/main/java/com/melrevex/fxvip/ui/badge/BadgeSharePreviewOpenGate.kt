/*
 * Allows the preview to open only when it is enabled and complete, and the incomplete case calls
 * onIncomplete before refusing.
 */
package com.melrevex.fxvip.ui.badge

internal object BadgeSharePreviewOpenGate {
    fun canOpen(
        enabled: Boolean,
        complete: Boolean,
        onIncomplete: () -> Unit,
    ): Boolean {
        if (!enabled) return false
        if (complete) return true
        onIncomplete()
        return false
    }
}
