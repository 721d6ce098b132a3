/*
 * A shared singleton callback that does nothing when invoked and only returns Unit.
 */
package com.melrevex.fxvip.ui.cart.compose

internal object ShoppingCartItemEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
