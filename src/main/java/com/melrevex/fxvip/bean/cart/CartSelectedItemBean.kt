/*
 * Holds the cart-selection totals that Gson reads from JSON: the selected commodity items, total
 * quantity, original price, coupon and other concessions, total discount, final price and the best
 * coupons. Every field is nullable and defaults to null, so a missing key reads as null, not zero.
 */
package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

@Parcelize
data class CartSelectedItemBean(
    @SerializedName("items")
    @JvmField
    var items: List<CartSelectedCommodityBean>? = null,

    @SerializedName("total_quantity")
    @JvmField
    var totalQuantity: Int? = null,

    @SerializedName("total_original_price")
    @JvmField
    var totalOriginalPrice: Int? = null,

    @SerializedName("total_coupon_concession")
    @JvmField
    var totalCouponDiscount: Int? = null,

    @SerializedName("total_other_concession")
    @JvmField
    var otherConcession: Int? = null,

    @SerializedName("total_discount")
    @JvmField
    var totalDiscount: Int? = null,

    @SerializedName("total_final_price")
    @JvmField
    var totalFinalPrice: Int? = null,


    //最优优惠券
    @SerializedName("best_coupon")
    @JvmField
    var bestCoupon: List<CartBestCouponBean>? = null
) : Parcelable, Serializable
