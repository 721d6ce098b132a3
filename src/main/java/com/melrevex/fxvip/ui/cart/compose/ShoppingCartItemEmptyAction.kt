/*
 * A reusable no-argument callback whose invoke has no effect.
 */
package com.melrevex.fxvip.ui.cart.compose

internal object ShoppingCartItemEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
