/*
 * Gson model of a plan form result holding a download URL, Info entries, province, score and
 * subject list.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null.
 */
data class ServiceProcessPlanFormBean(
    @SerializedName("download_url")
    val downloadUrl:String? = null,
    @SerializedName("info")
    val info:List<Info>? = null,
    @SerializedName("province")
    val province:String? = null,
    @SerializedName("score")
    val score:String? = null,
    @SerializedName("subject")
    val subject:List<String>? = null
)
