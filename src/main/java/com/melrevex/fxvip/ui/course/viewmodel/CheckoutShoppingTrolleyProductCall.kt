package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.cart.AddCartRequest

/**
 * 调用购物车商品确认订单 API，参数已完整封装在 [request] 中
 */
internal suspend fun checkoutShoppingTrolleyProductCall(request: AddCartRequest) =
    apiService.addCartAndCheckout(request)
