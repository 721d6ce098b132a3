/*
 * A Runnable that posts the order-evaluate event when rxManager is present, then reloads the order
 * detail.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.app.AppConstant

class OrderDetailPostDelayedRunnable(
    private val activity: OrderDetailActivity
) : Runnable {
    override fun run() {
        activity.rxManager?.postEvent(AppConstant.eventOrderEvaluate, null)
        activity.viewModel.getOrderDetail()
    }
}
