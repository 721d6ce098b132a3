package com.melrevex.fxvip.bean.checkout

import com.google.gson.annotations.SerializedName

/**
 * 更改收货地址
 */
data class CheckoutModifyAddressBody(
    @SerializedName("product_id")
    private val productId: String,
    @SerializedName("address_id")
    private val addressId: String
)
