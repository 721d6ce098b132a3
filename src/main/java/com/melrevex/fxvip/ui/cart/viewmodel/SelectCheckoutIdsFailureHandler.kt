/*
 * Error handler that refreshes the model's selected summary only when built with refreshSelected,
 * then ignores the throwable and returns false.
 */
package com.melrevex.fxvip.ui.cart.viewmodel

private class SelectCheckoutIdsFailureHandler(
    private val refreshSelected: Boolean,
    private val model: ShoppingCartViewModel
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        if (refreshSelected) {
            model.refreshSelectedSummary()
        }
        return false
    }
}
