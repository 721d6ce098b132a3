/*
 * Singleton predicate that ignores any context and always returns true.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

private object CartRefreshAlwaysTrue : () -> Boolean {
    override fun invoke() = true
}
