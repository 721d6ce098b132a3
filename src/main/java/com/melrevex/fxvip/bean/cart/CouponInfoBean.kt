package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * @Description 优惠券信息
 *
 */
@Parcelize
data class CouponInfoBean(
    @SerializedName("uuid")
    @JvmField
    var uuid: String? = null,

    @SerializedName("name")
    @JvmField
    var name: String? = null
) : Parcelable, Serializable
