package com.melrevex.fxvip.ui.order.handler

/**
 * 持有订单按钮点击处理所需的数据。
 *
 * @param number 单号
 */
data class OrderButtonHandlerData(
    var number: String? = null
)
