/*
 * Holds one year option of a course SKU as parsed by Gson, with its prices and per-province stock
 * entries. A promotion counts as present whenever its info object is non-null.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class CourseSkuYearBean(
    val year: String?,
    val price: Long?,
    @SerializedName(value = "inventory_list")
    val inventoryList: ArrayList<CourseSkuProvinceBean> = arrayListOf(),
    @SerializedName(value = "coupon_discount_price")
    val couponDiscountPrice: Int? = null,
    @SerializedName(value = "strikethrough_price")
    val strikethroughPrice: String? = null,
    // 优惠信息
    @SerializedName(value = "promotion_price_info")
    var promotionPriceInfo: PromotionPriceInfoBean? = null
) {
    /**
     * 是否有优惠
     */
    fun hasPromotion(): Boolean = promotionPriceInfo != null
}
