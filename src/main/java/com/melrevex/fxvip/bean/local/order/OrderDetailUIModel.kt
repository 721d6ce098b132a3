package com.melrevex.fxvip.bean.local.order

import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType

/**
 * Description : 订单详情UI交互Model
 */
data class OrderDetailUIModel(
    var toolbarTitle: Int? = null,
    var topHint: OrderDetailTopHintType? = null,
    var addressModel: OrderDetailAddressAndTraceModel? = null,
    var productAndPriceInfoModel: OrderDetailProductAndPriceInfoModel? = null,
    var bundleProductAndPriceInfoModel: OrderDetailBundleProductAndPriceInfoModel? = null,
    var otherInfoModel: List<OrderDetailOrderInfoModel>,
    var userRightsModel: OrderDetailUserRightsModel? = null,
    var protocolAndRefund: OrderDetailProtocolAndRefundModel? = null,
    var tourServiceUUID: String? = null,
    var canLoadMore: Boolean = false,
    var oldButtonStatus: List<OrderDetailActivity.ButtonType>? = null,
    var goodsButtonStatus: List<OrderButtonType>? = null,
    var typeHeadModel: OrderDetailTypeHeadModel? = null
)
