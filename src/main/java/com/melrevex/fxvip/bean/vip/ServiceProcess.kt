/*
 * Gson model of one service process step that maps snake_case JSON keys such as is_enable and
 * volunteer_url onto properties.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves it null; only isFinished is var, so it can
 * be changed after parsing.
 */
data class ServiceProcess(
        @SerializedName("id")
    val id:String? = null,
    @SerializedName("is_enable")
    val isEnable:Boolean? = null,
        @SerializedName("title")
    val title:String? = null,
        @SerializedName("is_finished")
    var isFinished:Boolean? = null,
        @SerializedName("volunteer_url")
    val volunteerUrl:String? = null,
    @SerializedName("filename")
    val fileName:String? = null
)
