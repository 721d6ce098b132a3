package com.melrevex.fxvip.bean.local.order

import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType

/**
 * @Description    地址和物流信息的model
 */
data class OrderDetailAddressAndTraceModel(val types: List<OrderDetailTimelineContentType>)
