package com.melrevex.fxvip.bean.tour

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/// <summary>
/// 出行检测产品是否可售
/// </summary>
data class TourProductSkuCheckBean(
    @SerializedName("date_range")
    val dateRange: String? = null,
    val name: String? = null,
    val price: Long? = null,
    val status: TourProductStatusBean? = null,
    val uuid: String? = null,
) : Serializable
