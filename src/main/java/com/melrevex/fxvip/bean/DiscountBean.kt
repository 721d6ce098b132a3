/*
 * Holds one discount entry as Gson reads it from JSON, with display strings kept beside raw
 * integer amounts and flags. It can be passed between Android components either as a Parcelable or
 * by Java serialization.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountBean(
    @JvmField
    var received_uuid: String? = null,
    @JvmField
    var mini_amount_display: String? = null,
    var new_time_display: String? = null,
    @JvmField
    var usage_time_display: String? = null,
    var concession_display: String? = null,
    @JvmField
    var uuid: String? = null,
    @JvmField
    var name: String? = null,
    var number: String? = null,
    @JvmField
    var mold: Int = 0,
    var mini_amount: Int = 0,
    @JvmField
    var discount: Int = 0,
    @JvmField
    var amount: Int = 0,
    var scope_tp: Int = 0,
    @JvmField
    var description: String? = null,
    @SerializedName("is_acquire")
    var isAcquire: Boolean = false,
    @SerializedName("selected")
    var isSelected: Boolean = false,
    @JvmField
    var not_usable_reason: String? = null,
    var mark_status: Int = 0,
    var usage_end_time: String? = null
) : Parcelable, Serializable
