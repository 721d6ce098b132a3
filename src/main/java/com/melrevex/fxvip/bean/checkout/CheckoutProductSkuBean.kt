package com.melrevex.fxvip.bean.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 递交订单参数
 */
@Parcelize
data class CheckoutProductSkuBean(
    @SerializedName("product_id")
    val productID: Long? = null,
    @SerializedName("product_number")
    val productNumber: String? = null,
    val ptype: Long? = null,
    @SerializedName("sku_code")
    val skuCode: String? = null,
    @SerializedName("stock_type")
    val stockType: Long? = null,
    @SerializedName("names")
    val names: List<String>? = null,
    @SerializedName("sku_year")
    val skuYear: String? = null,
    @SerializedName("sku_province")
    val skuProvince: String? = null,
) : Parcelable, Serializable
