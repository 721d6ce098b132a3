/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

private object CartRefreshNoop : () -> Unit {
    override fun invoke() = Unit
}
