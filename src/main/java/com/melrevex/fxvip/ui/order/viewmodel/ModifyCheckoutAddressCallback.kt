/*
 * Applies a changed checkout address to the order and pushes the updated order and its details to
 * the view model. It requests a detail refresh only when an address limit exists.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.CheckOrderBean

internal class ModifyCheckoutAddressCallback(
        private val orderBean: CheckOrderBean,
        private val viewModel: ConfirmOrderViewModel
) : (CheckOrderBean?) -> Unit {
    override fun invoke(it: CheckOrderBean?) {
        orderBean.mergeShoppingTrolleyAddressResult(it)
        viewModel.checkOrderLiveData.value = orderBean
        viewModel.setDetailsOrNull(orderBean.detail)
        viewModel.refreshCheckoutDetail()
        // postValue queues this update, so it arrives after the direct assignments above.
        if (orderBean.hasAnyAddressLimit()) {
            viewModel.detailRefreshLiveData.postValue(Unit)
        }
    }
}
