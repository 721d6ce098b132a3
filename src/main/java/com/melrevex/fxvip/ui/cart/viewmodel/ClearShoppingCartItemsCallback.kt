/*
 * Singleton no-argument callback; invoking it performs no action and returns Unit.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

private object ClearShoppingCartItemsCallback : () -> Unit {
    override fun invoke() = Unit
}
