package com.melrevex.fxvip.analytics

/**
 * Where a product was put into the cart; channel is the channal_type value of the cart_add event.
 */
enum class CartAddChannel(val channel: String) {
    PRODUCT_DETAIL("商品详情页"),
    SHOPPING_CART("购物车")
}
