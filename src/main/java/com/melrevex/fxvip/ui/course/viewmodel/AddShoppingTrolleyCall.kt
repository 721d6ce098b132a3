package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.cart.AddCartRequest

/**
 * 调用添加购物车 API，参数已完整封装在 [request] 中
 */
internal suspend fun addShoppingTrolleyCall(request: AddCartRequest) =
    apiService.addToShoppingTrolley(request)
