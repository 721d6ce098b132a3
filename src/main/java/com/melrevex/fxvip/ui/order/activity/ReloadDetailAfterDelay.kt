/*
 * Suspends for 300 ms, then reloads the order detail through the view model.
 */
package com.melrevex.fxvip.ui.order.activity

import kotlinx.coroutines.delay

internal suspend fun reloadDetailAfterDelay(activity: OrderDetailActivity) {
    delay(300)
    activity.viewModel.getOrderDetail()
}
