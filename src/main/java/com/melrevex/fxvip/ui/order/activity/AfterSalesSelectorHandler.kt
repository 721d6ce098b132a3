/*
 * Opens the after-sales product selector page for the order currently loaded in the activity's
 * view model, passing its order id and whether it supports single-item refunds.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils

internal class AfterSalesSelectorHandler(
    private val activity: OrderDetailActivity
) {
    fun openAfterSalesSelector(it: OrderBean?) {
        // Returns without navigating while the order detail has not loaded; the `it` parameter is
        // never read.
        val order = activity.viewModel.orderDetail.value ?: return
        FlutterNavigationUtils.openPage(
            context = activity,
            route = "/after_sales_sub_product_selector",
            params = mapOf(
                "number" to activity.viewModel.orderId,
                "refund_single" to order.supportRefundSingle()
            )
        )
    }
}
