package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

//信息
data class Info(
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("schools_list")
    val schoolsList: List<Schools>? = null,
)
