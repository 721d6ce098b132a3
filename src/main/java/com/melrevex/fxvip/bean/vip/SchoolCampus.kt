package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//校区
@Parcelize
data class SchoolCampus(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("introduce")
    val introduce: String? = null,
    @SerializedName("images")
    val images: List<String?>? = null,
    @SerializedName("colleges")
    val colleges: List<SchoolCollege>? = null,// 校区下的院系
) : Parcelable, Serializable
