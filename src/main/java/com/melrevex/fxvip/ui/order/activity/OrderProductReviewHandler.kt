/*
 * Opens the product review page for the loaded order, passing its order id, product number, name,
 * image and SKU text.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils

internal class OrderProductReviewHandler(
    private val activity: OrderDetailActivity
) {
    fun openOrderProductReview(it: OrderBean?) {
        val order = activity.viewModel.orderDetail.value
        // Empty SKU entries are dropped, and if none remain sku becomes null. The remaining
        // entries are then joined with single spaces.
        val sku = order?.skuList?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        FlutterNavigationUtils.openPage(
            context = activity,
            route = "/order_product_review",
            params = mapOf(
                "orderNumber" to activity.viewModel.orderId,
                "productNumber" to order?.productNumber,
                "name" to order?.name,
                "image" to order?.appImg,
                "sku" to sku?.joinToString(" ")
            )
        )
    }
}
