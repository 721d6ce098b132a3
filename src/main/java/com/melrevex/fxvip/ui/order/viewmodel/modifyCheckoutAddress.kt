/*
 * Sends the order tag and chosen address id to the shopping-trolley address endpoint and returns
 * the checkout order from the response.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.bean.body.ShoppingTrolleyModifyAddressRequest

/**
 * Both values travel in a single request body object.
 */
private suspend fun modifyCheckoutAddress(tag: String, addressId: String): BaseBean<CheckOrderBean> = getApiService()
    .modifyShoppingTrolleyAddress(ShoppingTrolleyModifyAddressRequest(tag, addressId))
