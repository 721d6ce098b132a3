/*
 * Lists the kinds of entry an order detail timeline can hold, as a sealed hierarchy so that a when
 * over them can be exhaustive.
 */
package com.melrevex.fxvip.ui.order.widget

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.melrevex.fxvip.bean.AddressBean
import com.melrevex.fxvip.bean.order.OrderDetailExpressBean

/**
 * Every subtype is a data class, so equality compares each constructor field, including the status
 * item's callback lambda. That item's contentText, expire and callback are var and can change
 * after creation.
 */
sealed class OrderDetailTimelineContentType {
  // 地址
  data class OrderDetailAddress(
    val data: AddressBean.ResultsBean, val canChangeAddress: Boolean, // 是否可以修改地址
    val orderFinished: Boolean  // 订单是否结束
  ) : OrderDetailTimelineContentType()

  // 状态
  data class OrderDetailStatus(
    var contentText: String? = null, @StringRes val content: Int, val extraContent: String, val textColor: Color,
    var expire: Long? = null, var onCountdownFinished: (() -> Unit)? = null
  ) : OrderDetailTimelineContentType()

  // 状态（含物流状态）
  data class OrderDetailStatusWithTrack(
    val content: String, // 状态
  ) : OrderDetailTimelineContentType()

  // 物流轨迹
  data class OrderDetailTrace(
    val data: OrderDetailExpressBean, // 物流轨迹
  ) : OrderDetailTimelineContentType()
}
