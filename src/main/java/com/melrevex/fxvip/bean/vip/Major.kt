package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

//专业和学费
data class Major(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("learn_years")
    val learnYears: String? = null,
    @SerializedName("plan_count")
    val planCount: String? = null,
    @SerializedName("speciality")
    val speciality: String? = null,
    @SerializedName("tuition")
    val tuition: String? = null
)
