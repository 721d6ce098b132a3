/*
 * Carries a bundle's product with its brand, price, images and SKU list, as Gson reads it from
 * snake_case JSON keys. It can be passed between Android components as a Parcelable or a
 * Serializable.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BundleProductSkuBean(

    @SerializedName("product_id")
    val productId: Long? = null,

    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("product_number")
    val productNumber: String? = null,

    @SerializedName("product_brand")
    val productBrand: String? = null,

    @SerializedName("product_price")
    val productPrice: Long? = null,

    @SerializedName("product_images")
    val productImages: List<String>? = null,

    @SerializedName("product_ptype")
    val productPtype: Long? = null,

    @SerializedName("sku_list")
    val skuList: List<ProductSkuBean>? = null,

    val sorting: Int? = null,

    val stock: Boolean? = null

) : Parcelable, Serializable
