/*
 * A bounds callback that discards every Rect; onBoundsChanged does nothing, and invoke forwards to
 * it.
 */
package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.ui.geometry.Rect

internal object ShoppingCartItemBoundsListener : (Rect) -> Unit {
    fun onBoundsChanged(bounds: Rect) = Unit

    override fun invoke(bounds: Rect) {
        onBoundsChanged(bounds)
    }
}
