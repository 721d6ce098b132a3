/*
 * No-argument callback that asks the view model to fetch the order detail again.
 */
package com.melrevex.fxvip.ui.order.viewmodel

private class BuildAddressModelTypesAction(
    private val viewModel: OrderDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.getOrderDetail()
    }
}
