package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * 购物车入参
 */
@Parcelize
data class AddCartRequest(
        @SerializedName("product_id")
        @JvmField
        var productId: String? = null,
        @SerializedName("number")
        @JvmField
        var number: String? = null,
        @SerializedName("name")
        @JvmField
        var name: String? = null,
        @SerializedName("quantity")
        @JvmField
        var quantity: Int? = null,
        @SerializedName("sku")
        @JvmField
        var sku: List<AddCartSkuRequest>? = null,
        @SerializedName("ptype")
        @JvmField
        var ptype: Int? = null,
        @SerializedName("shop_id")
        @JvmField
        var shopId: String? = null
): Parcelable, Serializable
