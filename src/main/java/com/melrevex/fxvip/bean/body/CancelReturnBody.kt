package com.melrevex.fxvip.bean.body

import com.google.gson.annotations.SerializedName

/**
 * Cancels the after-sale (return) request of an order, or of one product of it (subNumber).
 */
data class CancelReturnBody(
    @SerializedName("number")
    val number: String,
    @SerializedName("sub_number")
    val subNumber: String?,
)
