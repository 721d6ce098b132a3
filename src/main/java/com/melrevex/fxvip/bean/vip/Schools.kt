/*
 * Holds one school entry that Gson parses from snake_case JSON keys; each field is nullable and
 * defaults to null.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

data class Schools(
    @SerializedName("area") val area: String? = null,
    @SerializedName("college") val college: String? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("major_list") val majorList: List<Major>? = null
)
