/*
 * Holds one tour product read by Gson from JSON keys and passed between Android components as a
 * Parcelable. Its two methods turn nullable fields into plain booleans for callers.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a key absent from the JSON leaves that property
 * null.
 */
@Parcelize
data class TourProductBean(
    @SerializedName("app_img_url")
    val appImgURL: String? = null,
    val uuid: String? = null,
    val name: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    val number: String? = null,
    @SerializedName("min_price")
    val minPrice: Long? = null,
    val status: TourProductStatusBean? = null,
    //活动下优惠后最终价格
    @SerializedName("coupon_discount_price")
    val couponDiscountPrice: Long? = null,
    //活动下优惠后减几元
    @SerializedName("coupon_concession")
    val couponConcession: Long? = null,
    @SerializedName("from_price")
    val priceRise: Boolean? = null,
    @SerializedName("course_type")
    val courseType: String? = null,
    @SerializedName("promotion_price_info")
    val promotionPriceInfo: PromotionPriceInfoBean? = null,
    @SerializedName("strikethrough_price")
    var strikethroughPrice: String? = null,
    @SerializedName("has_receivable_coupon")
    @JvmField
    var hasReceivableCoupon: Boolean? = null

) : Parcelable {
    /**
     * True whenever promotionPriceInfo is present, whatever its contents.
     */
    fun hasPromotion(): Boolean {
        return promotionPriceInfo != null
    }

    /**
     * Backed by the from_price key; a missing or null value counts as false.
     */
    fun isPriceRise(): Boolean {
        return priceRise ?: false
    }
}
