/*
 * Holds one product SKU parsed from JSON by Gson. Each @SerializedName maps a snake_case key such
 * as "cost_price" to its camelCase field, and unannotated fields use their own names as keys. The
 * class is both Parcelable, through Parcelize-generated code, and Serializable, so it can be
 * passed either way in a Bundle.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so JSON missing any key still builds an object,
 * while couponPrice, coupon, couponConcession and upgradePrice are val and read-only from Kotlin.
 */
@Parcelize
class ProductSkuBean(
    @SerializedName(value = "uuid")
    @JvmField
    var uuid: String? = null,
    var code: String? = null,
    var options: List<String>? = null,
    @SerializedName(value = "cost_price")
    var costPrice: Long? = null,
    var description: String? = null,
    var image: List<String>? = null,
    @SerializedName(value = "is_enable")
    var isEnable: Boolean? = null,
    @SerializedName(value = "line_price")
    var linePrice: Long? = null,
    var price: Long? = null,
    var stock: Boolean? = null,
    @SerializedName(value = "coupon_discount_price")
    val couponPrice: Long? = null,
    @SerializedName(value = "coupon_select")
    val coupon: DiscountBean? = null,
    @SerializedName(value = "coupon_concession")
    val couponConcession: Long? = null,
    @SerializedName(value = "price_upgrade")
    val upgradePrice: Long? = null,
    @SerializedName(value = "promotion_price_info")
    var promotionPriceInfo: PromotionPriceInfoBean? = null
) : Parcelable, Serializable {
    /**
     * This is true whenever promotionPriceInfo is non-null, whatever that object holds.
     */
    fun hasPromotion(): Boolean {
        return promotionPriceInfo != null
    }
}
