/*
 * Holds one SKU's details as Gson reads them from JSON under the serialized keys: identifiers,
 * integer prices, stock and sale flags, image and option lists, and BenefitInfoBean entries. Being
 * Parcelable and Serializable lets it pass between Android components.
 */
package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class SkuDetailBean(
    @SerializedName("product_number")
    @JvmField
    var productNumber: String? = null,
    @SerializedName("product_id")
    @JvmField
    var productId: String? = null,
    @SerializedName("code")
    @JvmField
    var code: String? = null,
    @SerializedName("price")
    @JvmField
    var price: Int? = null,
    @SerializedName("origin_price")
    @JvmField
    var originPrice: Int? = null,
    @SerializedName("line_price")
    @JvmField
    var linePrice: Int? = null,
    @SerializedName("cost_price")
    @JvmField
    var costPrice: Int? = null,
    @SerializedName("stock")
    @JvmField
    var stock: Boolean? = null,
    @SerializedName("image")
    @JvmField
    var image: List<String>? = null,
    @SerializedName("halt_sales")
    @JvmField
    var haltSales: Boolean? = null,
    @SerializedName("is_enable")
    @JvmField
    var isEnable: Boolean? = null,
    @SerializedName("options")
    @JvmField
    var options: List<String>? = null,
    @SerializedName("user_rights") // 特权
    @JvmField
    var benefitList: List<BenefitInfoBean>? = null
) : Parcelable, Serializable
