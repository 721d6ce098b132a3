/*
 * Refreshes order status by asking the view model to reload the order detail; the argument is
 * ignored.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class RefreshOrderStatusHandler(
    private val activity: OrderDetailActivity
) {
    fun refreshOrderStatus(it: OrderBean?) = activity.viewModel.getOrderDetail()
}
