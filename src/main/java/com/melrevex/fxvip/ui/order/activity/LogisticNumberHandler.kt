/*
 * Opens the page for entering a logistics number, passing the given order's uuid and isNative set
 * to true.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.bean.OrderBean
import com.melrevex.fxvip.flutter.FlutterNavigationUtils

internal class LogisticNumberHandler(
    private val activity: OrderDetailActivity
) {
    fun openLogisticNumberPage(it: OrderBean?) {
        // A null order still navigates and sends a null uuid.
        FlutterNavigationUtils.openPage(
            context = activity,
            route = "/enter_logistic_no",
            params = mapOf(
                "uuid" to it?.uuid,
                "isNative" to true
            )
        )
    }
}
