package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//专业保护政策
@Parcelize
data class MajorProtectionPolicy(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable, Serializable
