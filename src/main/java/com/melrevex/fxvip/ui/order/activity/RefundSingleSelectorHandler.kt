/*
 * Opens the after-sales product selector with the view model's order id and the loaded order's
 * single-refund support.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils

internal class RefundSingleSelectorHandler(
    private val activity: OrderDetailActivity
) {
    fun openRefundSingleSelector(it: OrderBean?) {
        val order = activity.viewModel.orderDetail.value
        // Unlike AfterSalesSelectorHandler, this still navigates before the detail has loaded,
        // sending refund_single as null.
        FlutterNavigationUtils.openPage(
            context = activity,
            route = "/after_sales_sub_product_selector",
            params = mapOf(
                "number" to activity.viewModel.orderId,
                "refund_single" to order?.supportRefundSingle()
            )
        )
    }
}
