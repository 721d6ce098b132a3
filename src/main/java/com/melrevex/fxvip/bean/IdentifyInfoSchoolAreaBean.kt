package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the student's school is: province, city and county with their codes.
 */
data class IdentifyInfoSchoolAreaBean(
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
) : Serializable {

    /**
     * Only a complete area is sent to the server.
     */
    fun isComplete(): Boolean = listOf(adCode, cityName, countyName, provinceName, provinceCode)
        .all { !it.isNullOrBlank() }
}
