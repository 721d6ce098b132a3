package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 功能描述： 选择优惠券的请求参数
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ShoppingTrolleySelectCouponRequest(

    /**
     * 购物车ID checkout_id
     */
    @SerializedName(value = "checkout_id")
    @JvmField
    var checkoutId: String? = null,

    /**
     * 优惠券 coupon_id
     */
    @SerializedName(value = "coupon_id")
    @JvmField
    var couponId :String?=null
): Parcelable, Serializable
