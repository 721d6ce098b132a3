/*
 * Models one travel package read by Gson, mapping snake_case JSON keys via SerializedName;
 * priceText and uuid lack defaults, so callers must supply them. status is the only var field.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/// <summary>
/// 出行产品套餐
/// </summary>
@Parcelize
data class TourProductSkuBean(
    val name: String? = null,
    @SerializedName("range_date_text")
    val rangeDateText: String? = null,
    var status: TourProductStatusBean? = null,
    val price: Long? = null,
    @SerializedName("price_text")
    val priceText: String,
    val uuid: String,
    @SerializedName("coupon_discount_price") val couponDiscountPrice: Long? = null,//优惠金额
    @SerializedName("coupon_concession") val couponConcession: Long? = null,//优惠分
    ) : Parcelable, Serializable {

    /**
     * Replaces status on this same object with a new RESERVE_NOW status labelled 立即预约; other
     * fields stay unchanged.
     */
    fun switchStatusToReserve() {
        status = TourProductStatusBean(
            TourProductStatus.RESERVE_NOW.value,
            "立即预约"
        )
    }
}
