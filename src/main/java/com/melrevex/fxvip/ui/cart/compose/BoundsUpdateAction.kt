/*
 * Stores reported bounds into shared state only while this item's text is the current selection.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class BoundsUpdateAction(
    private val text: String,
    private val selectedState: MutableState<String?>,
    private val boundsState: MutableState<Rect?>
) : (Rect) -> Unit {
    override fun invoke(bounds: Rect) {
        // Bounds reported for any other text are ignored, leaving boundsState unchanged.
        if (selectedState.value == text) {
            boundsState.value = bounds
        }
    }
}
