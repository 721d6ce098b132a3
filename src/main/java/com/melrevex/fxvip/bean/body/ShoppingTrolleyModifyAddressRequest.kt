/*
 * Holds an address ID and a checkout ID as a request body whose fields Gson maps to snake_case
 * keys, and which can be passed as a Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class ShoppingTrolleyModifyAddressRequest(
    /**
     * 地址ID
     */
    @SerializedName(value = "address_id")
    @JvmField
    var addressId: String? = null,

    /**
     * 购物车ID
     */
    @SerializedName(value = "checkout_id")
    @JvmField
    var checkoutId: String? = null
) : Parcelable, Serializable
