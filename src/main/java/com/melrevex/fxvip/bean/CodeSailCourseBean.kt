package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 代约报课 - 课程列表子项数据
 */
data class CodeSailCourseBean(
    @SerializedName("app_img") val appImg: String? = null,
    @SerializedName("is_expired") val isExpired: Boolean? = false,
    @SerializedName("name") val name: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("status") val status: Int? = 0,
    @SerializedName("tag") val tag: List<String>? = null,
    @SerializedName("teachers") val teachers: List<TeacherInfoBean>? = null,
    @SerializedName("uuid") val uuid: String? = null
) : Serializable
