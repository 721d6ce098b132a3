/*
 * Wraps the list of order detail info rows in a reassignable property.
 */
package com.melrevex.fxvip.bean.local.order

data class OrderDetailOrderInfoModel(
    var orderInfoList: List<OrderDetailInfoListType>
)
