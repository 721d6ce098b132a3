/*
 * Holds a user's location as region names, codes, coordinates and a point-of-interest name, mapped
 * by Gson from camel-case JSON keys.
 */
package com.melrevex.fxvip.bean.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocationInfoBean(
    @SerializedName("adCode")
    val adCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("cityCode")
    val cityCode: String? = null,
    @SerializedName("district")
    val district: String?,
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("longitude")
    val longitude: Double? = 0.0,
    @SerializedName("province")
    val province: String?,
    @SerializedName("poiName")
    val poiName: String? = null
) : Parcelable
