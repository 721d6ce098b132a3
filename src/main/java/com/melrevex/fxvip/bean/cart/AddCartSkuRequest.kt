/*
 * Holds one uuid/code pair for AddCartRequest's sku list, and Gson uses the same names as JSON
 * keys.
 */
package com.melrevex.fxvip.bean.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * Both fields default to null.
 */
@Parcelize
data class AddCartSkuRequest(
        @SerializedName("uuid")
        @JvmField
        var uuid: String? = null,
        @SerializedName("code")
        @JvmField
        var code: String? = null
): Parcelable, Serializable
