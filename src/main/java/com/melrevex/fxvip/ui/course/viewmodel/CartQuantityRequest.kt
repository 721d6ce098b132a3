/*
 * Fetches the cart quantity from the shared API service and returns the wrapped response as is.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.cart.CartQuantityBean

internal suspend fun requestCartQuantity(): BaseBean<CartQuantityBean> {
    return apiService.getCartQuantity()
}
