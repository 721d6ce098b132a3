/*
 * Describes one upgrade course for an order as read from JSON, with every field nullable. As a
 * Serializable data class, it compares by value and can be written with Java serialization.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderUpgradationCourseBean(
    val code: Int?,
    val uuid: String?,
    @SerializedName("sku_year")
    val skuYear: String?,
    @SerializedName("sku_province")
    val skuProvince: String?,
    @SerializedName("original_price")
    val originalPrice: Int?,
    @SerializedName("product_number")
    val productNumber: String?,
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("product_name")
    val productName: String?,
): Serializable
