/*
 * Holds one bundle product as Gson reads it from JSON with snake_case keys, including its SKU
 * columns. @Parcelize generates the Parcelable code so the object can travel in Intents or
 * Bundles.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every field defaults to null, so JSON keys that are absent stay null. The skuColumns list may
 * also contain null entries.
 */
@Parcelize
data class BundleDetailSkuBean(

    @SerializedName("product_id")
    val productId: Long? = null,

    @SerializedName("product_number")
    val productNumber: String? = null,

    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("product_ptype")
    val productPtype: Int? = null,

    @SerializedName("sku_columns")
    val skuColumns: List<ProductDetailSkuBean?>? = null

) : Parcelable, Serializable
