/*
 * Forwards the refresh-order action to the activity's payment-mode request and ignores the passed
 * order.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class RefreshOrderHandler(
    private val activity: OrderDetailActivity
) {
    fun onRefreshOrder(it: OrderBean?) = activity.onPaymentModeRequested()
}
