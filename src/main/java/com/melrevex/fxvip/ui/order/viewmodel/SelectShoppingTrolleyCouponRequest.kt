/*
 * Sends the chosen coupon for a cart and returns the server's order wrapped in BaseBean; it must
 * be called from a coroutine.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.body.ShoppingTrolleySelectCouponRequest

suspend fun selectShoppingTrolleyCouponRequest(
    cartId: String,
    couponId: String,
): BaseBean<CheckOrderBean> {
    return getApiService().selectShoppingTrolleyCoupon(
        ShoppingTrolleySelectCouponRequest(cartId, couponId),
    )
}
