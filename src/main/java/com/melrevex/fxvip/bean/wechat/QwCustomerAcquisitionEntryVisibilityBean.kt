/*
 * Holds one JSON object's "entry" number and "is_show" flag, read by Gson, and can be passed
 * between Android components as a Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.wechat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON stays null, and callers must
 * null-check.
 */
@Parcelize
data class QwCustomerAcquisitionEntryVisibilityBean(
    @SerializedName("entry")
    @JvmField
    var entry: Int? = null,
    @SerializedName("is_show")
    @JvmField
    var isShow: Boolean? = null,
) : Parcelable, Serializable
