/*
 * Holds one premium course as read from JSON by Gson. Annotated fields map snake_case keys to
 * camelCase names, and the rest use their own names as keys. Every field is nullable, and only
 * isVendible can be reassigned.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class ProCourseBean(
    val image: String?,
    val name: String?,
    val price: Int?,
    val sub_title: String?,
    val teacher: List<String>?,
    val uuid: String?,
    // 是否可增值状态的升级课程 可空
    @SerializedName("after_upgradation") val afterUpgradation: String?,
    @SerializedName("upgradation_rise") val upgradationRise: Boolean?,
    @SerializedName("price_rise") val priceRise: Boolean?,
    // 课程可售状态 可空
    @SerializedName("is_vendibility") var isVendible: Boolean?,
    // 优惠券抵扣金额
    @SerializedName("coupon_discount_price") val couponDiscountPrice: Int?,
    // 优惠券优惠金额
    @SerializedName("coupon_concession") val couponConcession: Int?,
    // 划线价
    @SerializedName("strikethrough_price") val strikethroughPrice: String?,
) {
    /**
     * 讲师集合(逗号分隔)
     */
    fun getTeachers(): String? {
        // Joins with a bare comma, so ["A", "B"] gives "A,B". An empty list gives an empty string,
        // and a missing list gives null.
        return teacher?.joinToString(",")
    }
}
