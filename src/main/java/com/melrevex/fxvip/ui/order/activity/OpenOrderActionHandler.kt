/*
 * Handles the order action by opening the activity's address page and ignores the passed order.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean

internal class OpenOrderActionHandler(
    private val activity: OrderDetailActivity
) {
    fun openOrderAction(it: OrderBean?) = activity.openAddressPage()
}
