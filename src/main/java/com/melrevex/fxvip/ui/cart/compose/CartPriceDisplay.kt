package com.melrevex.fxvip.ui.cart.compose

import com.melrevex.fxvip.utils.CoursePriceStatus

/**
 * 购物车商品的价格展示：金额（分）、价格类型与划线价。
 */
internal data class CartPriceDisplay(
    val priceFen: Int,
    val type: CoursePriceStatus,
    val strikePrice: String? = null,
)
