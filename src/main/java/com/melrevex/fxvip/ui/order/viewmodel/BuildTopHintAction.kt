/*
 * No-argument callback that triggers another order-detail fetch on the given view model.
 */
package com.melrevex.fxvip.ui.order.viewmodel

private class BuildTopHintAction(
    private val viewModel: OrderDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.getOrderDetail()
    }
}
