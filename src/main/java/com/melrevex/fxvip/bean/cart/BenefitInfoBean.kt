package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * 权益信息
 */
@Parcelize
data class BenefitInfoBean(
        @SerializedName("uuid")
        @JvmField
        var uuid: String? = null,
        @SerializedName("name")
        @JvmField
        var name: String? = null,
        @SerializedName("tag")
        @JvmField
        var tag: Int? = null,
        @SerializedName("detail")
        @JvmField
        var detail: String? = null,
        @SerializedName("url")
        @JvmField
        var url: String? = null
): Parcelable, Serializable
