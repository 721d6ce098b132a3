/*
 * Gson maps the custom_link, tp and tp_name JSON keys onto these nullable fields; missing keys
 * stay null.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class ConsultLinkBean(
    @SerializedName("custom_link")
    val customLink: String?,
    @SerializedName("tp")
    val tp: Int?,
    @SerializedName("tp_name")
    val tpName: String?
)
