/*
 * Carries a SKU's uuid, code and number strings, which Gson reads from matching JSON keys, and can
 * be passed as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class SkuSummaryBean(
    @SerializedName("uuid")
    @JvmField
    var uuid: String? = null,
    @SerializedName("code")
    @JvmField
    var code: String? = null,
    @SerializedName("number")
    @JvmField
    var number: String? = null
) : Parcelable, Serializable
