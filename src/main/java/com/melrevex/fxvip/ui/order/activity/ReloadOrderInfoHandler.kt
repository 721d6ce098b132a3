/*
 * Reloads the order info through the activity's loadOrderInfo and ignores the passed order.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class ReloadOrderInfoHandler(
    private val activity: OrderDetailActivity
) {
    fun reloadOrderInfo(it: OrderBean?) = activity.loadOrderInfo()
}
