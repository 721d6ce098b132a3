/*
 * Marks this text as both the selected text and the current text in shared state.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class SelectCartTextAction(
    private val text: String,
    private val selectedState: MutableState<String?>,
    private val textState: MutableState<String?>,
    private val boundsState: MutableState<Rect?>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = text
        textState.value = text
        // Old bounds belong to the previous selection; while they are null, dismissOnOutsideTap
        // treats any press as outside.
        boundsState.value = null
    }
}
