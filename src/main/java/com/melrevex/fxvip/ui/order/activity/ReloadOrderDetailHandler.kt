/*
 * Reloads the order detail through the activity's loadOrderDetail; the passed order is not used.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class ReloadOrderDetailHandler(
    private val activity: OrderDetailActivity
) {
    fun reloadOrderDetail(it: OrderBean?) {
        activity.loadOrderDetail()
    }
}
