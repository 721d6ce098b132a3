/*
 * A singleton no-argument callback; calling it changes nothing and returns Unit.
 */
package com.melrevex.fxvip.ui.cart.compose

internal object ShoppingCartScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
