package com.melrevex.fxvip.bean.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The area of an address: province, city and county with their codes. areaInfo is the line shown
 * above the street address.
 */
@Parcelize
data class ModifyAddressAreaBody(
    @SerializedName("ad_code")
    val adCode: String? = null,
    @SerializedName("city_name")
    val cityName: String? = null,
    @SerializedName("county_name")
    val countyName: String? = null,
    @SerializedName("province_name")
    val provinceName: String? = null,
    @SerializedName("province_code")
    val provinceCode: String? = null,
) : Parcelable, Serializable {
    val areaInfo: String?
        get() = listOfNotNull(provinceName, cityName, countyName)
            .filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" ")
}
