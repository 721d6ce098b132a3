/*
 * Groups an order's product info with its price rows and a split flag.
 */
package com.melrevex.fxvip.bean.local.order

data class OrderDetailProductAndPriceInfoModel(
    var productInfo: OrderProductInfoUIBean,
    var priceInfoList: List<OrderDetailInfoListType>,
    var isSplit: Boolean
)
