package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * 功能描述： 购物车下单
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ShoppingTrolleyOrderRequest(
    /**
     * 购物车ID checkout_id
     */
    @SerializedName(value = "checkout_id")
    @JvmField
    var checkoutId: String? = null,

    /**
     * 支付方式
     */
    @SerializedName(value = "pay_type")
    @JvmField
    var payType: Int? = null,

    /**
     * 快递收货地址信息表ID
     */
    @SerializedName(value = "myaddress_uuid")
    @JvmField
    var addressUuid: String? = null

) : ConfirmOrderInterface, Parcelable, Serializable
