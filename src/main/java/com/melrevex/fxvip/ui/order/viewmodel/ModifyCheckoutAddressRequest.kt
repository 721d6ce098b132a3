/*
 * Sends an address change for one checkout and returns the updated detail wrapped in BaseBean; it
 * must be called from a coroutine.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.checkout.CheckoutModifyAddressBody

suspend fun modifyCheckoutAddressRequest(
    checkoutId: String,
    addressId: String,
    addressInfo: String,
): BaseBean<CheckOrderBean.DetailBean> {
    // The checkout id goes in the call, and the address id and text go together in the body.
    return getApiService().modifyCheckoutAddress(
        checkoutId,
        CheckoutModifyAddressBody(addressId, addressInfo),
    )
}
