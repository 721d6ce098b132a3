package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//院系设置
@Parcelize
data class SchoolCollege(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("majors")
    val majors: String? = null,// 开设专业，多个专业以分隔符连接
) : Parcelable, Serializable
