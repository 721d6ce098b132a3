package com.melrevex.fxvip.bean.local.order

/**
 * @Description  组合商品和价格信息的model
 */
data class OrderDetailBundleProductAndPriceInfoModel(
    val bundleProductInfo: OrderProductInfoUIBean,//组合商品
    val productInfoList: List<SubOrderProductInfoUIBean>,//子商品列表
    val priceInfoList: List<OrderDetailInfoListType>//价格信息列表
)
