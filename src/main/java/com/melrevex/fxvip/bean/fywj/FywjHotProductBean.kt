/*
 * Models a hot-product record read from JSON by Gson, using the serialized key names, with
 * "line_price" or "strikethrough_price" both filling the strikethrough price. It is passed between
 * Android components as a Parcelable. Helper methods turn raw fields into display values: a
 * promotion flag, the price as text and an image ratio string.
 */
package com.melrevex.fxvip.bean.fywj

import android.os.Parcelable
import com.melrevex.fxvip.bean.PromotionPriceInfoBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type
 * must itself be parcelable.
 */
@Parcelize
data class FywjHotProductBean(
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
    val price: Int? = null,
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
    val tags: List<Int>? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("coupon_discount_price") //优惠券抵扣金额
    var couponDiscountPrice: Int? = null,
    @SerializedName(value = "line_price", alternate = ["strikethrough_price"]) //划线价
    var strikethroughPrice: String? = null,
    @SerializedName("after_upgradation") //升级提示语
    var afterUpgradation: String? = null,
    @SerializedName("price_rise") //价格是否上浮
    var priceRise: Boolean? = null,
    @SerializedName("image_width") //商品图片宽度
    var imageWidth: Int? = null,
    @SerializedName("image_height") //商品图片高度
    var imageHeight: Int? = null,
    @SerializedName("evaluate") //商品评价
    var evaluate: String? = null,
    @SerializedName("last_paid") //距离上次支付
    var lastPaid: String? = null,
) : Parcelable {

    //是否有促销价格
    fun hasPromotion(): Boolean {
        // Only checks that promotion info is present; its contents are not inspected.
        return promotionPriceInfo != null
    }

    //获取原价
    fun getBasicPrice(): String {
        // A null price gives an empty string rather than "null", so 1999 becomes "1999".
        return price?.toString() ?: ""
    }

    //图片宽高比，缺失或非正数时按1处理
    fun getRatio(): String {
        var heightScale = imageHeight ?: 0
        var widthScale = imageWidth ?: 0
        if (widthScale <= 0) {
            widthScale = 1
        }
        if (heightScale <= 0) {
            heightScale = 1
        }
        // The ratio is not reduced: 800 by 600 gives "800:600", while width 750 with height null
        // gives "750:1".
        return "$widthScale:$heightScale"
    }
}
