/*
 * Pairs a sub-order's product display data with its button types, optional express details and the
 * OrderDetailSubProductBean it came from.
 */
package com.melrevex.fxvip.bean.local.order

import com.melrevex.fxvip.bean.OrderDetailBean
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType

data class SubOrderProductInfoUIBean(
    val productInfo: OrderProductInfoUIBean,
    val actionList: List<OrderButtonType>,
    val expressInfo: ExpressInfo?,
    val origin: OrderDetailBean.OrderDetailSubProductBean
) {

    /**
     * All four texts are nullable strings.
     */
    data class ExpressInfo(
        val companyText: String?,
        val statusText: String?,
        val latestTraceText: String?,
        val latestTraceTimeText: String?
    )
}
