package com.melrevex.fxvip.bean.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *Describe:福利
 */
@Parcelize
data class HomeWelfareBean(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("price")
    val price: Double? = null
) : Parcelable
