/*
 * Holds one course record that Gson fills from JSON by the serialized keys and that Parcelize
 * makes passable between Android components. Every field is nullable with a null default, so
 * missing keys leave nulls. The price-related fields are mutable so they can be changed after
 * parsing. The strikethrough price accepts either the "line_price" or the "strikethrough_price"
 * key.
 */
package com.melrevex.fxvip.bean.fyyx

import android.os.Parcelable
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 课程信息
 */
@Parcelize
data class FyyxCourseBean(
    @SerializedName("add_time")
    val addTime: String? = null,
    @SerializedName("del_state")
    val delState: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("is_show")
    val isShow: Boolean? = null,
    @SerializedName("modified_time")
    val modifiedTime: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    var price: Int? = null,
    @SerializedName("product_number")
    val productNumber: String? = null,
    @SerializedName("promotion_price_info")
    val promotionPriceInfo: PromotionPriceInfoBean? = null,
    @SerializedName("pv")
    val pv: Int? = null,
    @SerializedName("sorted")
    val sorted: Int? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("tags")
    val tags: List<Int?>? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("coupon_discount_price")
    var couponDiscountPrice: Int? = null,
    @SerializedName("line_price", alternate = ["strikethrough_price"])
    var strikethroughPrice: String? = null,
    @SerializedName("after_upgradation")
    var afterUpgradation: String? = null,
    @SerializedName("price_rise")
    var priceRise: Boolean? = null,
    @JvmField
    @SerializedName("has_receivable_coupon")
    var hasReceivableCoupon: Boolean? = null
) : Parcelable {
    /**
     * 基本价格
     */
    fun getBasicPrice(): String {
        // A null price gives an empty string rather than "null"; price 1990 gives "1990", with no
        // formatting or unit conversion.
        return price?.toString() ?: ""
    }

    /**
     * 是否存在促销
     */
    fun hasPromotion(): Boolean{
        // Only checks that the promotion object is present and never reads its contents.
        return promotionPriceInfo != null
    }
}
