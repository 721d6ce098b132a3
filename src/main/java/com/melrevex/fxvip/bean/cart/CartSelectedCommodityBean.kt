package com.melrevex.fxvip.bean.cart

import kotlinx.parcelize.Parcelize

/**
 * 购物车模块 - 购物车选中商品
 */
@Parcelize
class CartSelectedCommodityBean : CartItemBean() {
}
