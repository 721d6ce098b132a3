/*
 * Carries one event record from JSON, with year kept as text rather than a number; Gson leaves the
 * field of any absent key null.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolEvent(
    /**
     * content : string
     * uuid : string
     * year : string
     */
    @SerializedName("content") val content: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("year") val year: String? = null
) : Parcelable, Serializable
