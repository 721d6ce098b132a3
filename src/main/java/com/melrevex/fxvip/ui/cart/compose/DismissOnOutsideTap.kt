/*
 * Watches for the next press and, unless it lands inside the selected item's bounds, clears
 * selection, text and bounds together.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Clears the current selection and focus when a press lands outside the tracked bounds.
internal suspend fun AwaitPointerEventScope.dismissOnOutsideTap(
    focusManager: FocusManager,
    selectedText: MutableState<String?>,
    bounds: MutableState<Rect?>,
    text: MutableState<String?>
) {
    // Passing requireUnconsumed = false still catches presses that child handlers have already
    // consumed.
    val down = awaitFirstDown(requireUnconsumed = false)
    val currentSelectedText = selectedText.value
    val currentBounds = bounds.value
    // With no selection nothing happens; null bounds count as outside, so any press clears a
    // selection that has not yet been measured.
    if (currentSelectedText != null && currentBounds?.contains(down.position) != true) {
        selectedText.value = null
        text.value = null
        bounds.value = null
        focusManager.clearFocus(force = true)
    }
}
