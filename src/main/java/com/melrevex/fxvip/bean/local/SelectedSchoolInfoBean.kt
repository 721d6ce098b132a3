/*
 * Gson maps a selected school into this: its title plus province, city, district and adcode, each
 * nullable when JSON omits the key.
 */
package com.melrevex.fxvip.bean.local

import com.google.gson.annotations.SerializedName

data class SelectedSchoolInfoBean(
    @SerializedName("adcode")
    val adcode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("title")
    val title: String?
)
