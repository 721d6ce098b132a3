/*
 * Holds one major entry read by Gson; JSON keys that are absent leave its nullable fields null.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties to the parcel, so any new field must be
 * declared here to survive parcelling.
 */
@Parcelize
data class CollegeSpecialMajorBean(
    @SerializedName("is_specialty")
    val isSpecialty: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("educational")
    val educational: String? = null,
    @SerializedName("graduate")
    val graduate: String? = null,
) : Parcelable,Serializable
