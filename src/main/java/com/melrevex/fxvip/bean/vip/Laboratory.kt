package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//实验室
@Parcelize
data class Laboratory(
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("introduction")
    val introduction: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable, Serializable
