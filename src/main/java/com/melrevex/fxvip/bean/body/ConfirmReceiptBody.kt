package com.melrevex.fxvip.bean.body

import com.google.gson.annotations.SerializedName

/**
 * Confirms that the goods of an order, or of one product of it (subNumber), arrived.
 */
data class ConfirmReceiptBody(
    @SerializedName("number")
    val number: String,
    @SerializedName("sub_number")
    val subNumber: String?,
)
