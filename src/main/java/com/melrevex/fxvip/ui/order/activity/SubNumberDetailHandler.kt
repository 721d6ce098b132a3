/*
 * Navigates to the sub-number detail for the loaded order, passing null when the detail has not
 * loaded yet.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class SubNumberDetailHandler(
    private val activity: OrderDetailActivity
) {
    fun openSubNumberDetail(it: OrderBean?) {
        val order = activity.viewModel.orderDetail.value
        activity.navigateSubNumberDetail(order?.subNumber)
    }
}
