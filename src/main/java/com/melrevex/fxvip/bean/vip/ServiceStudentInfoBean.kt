package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * VIP服务-学生信息实体类
 */

@Parcelize
data class ServiceStudentInfoBean(
    @SerializedName("countdown")
    val countdown: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("subject")
    val subject: List<String>? = null,
    @SerializedName("year")
    val year: String? = null,
) : Parcelable, Serializable
