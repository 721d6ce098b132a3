/*
 * Holds the college details sent in an upload request. Gson maps each Kotlin property to the
 * snake_case JSON key named in its annotation.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * Every field except isManual is nullable and defaults to null, so a body can be built with no
 * arguments. schoolArea is sent under the JSON key "address", not under its own name.
 */
data class ServiceUploadCollegeBody (
    @SerializedName(value = "education_url")
    val educationUrl: List<String?>? = null, //电子教育图片
    @SerializedName(value = "major")
    val major: String? = null, //专业名称
    @SerializedName(value = "place")
    val place: String? = null, //报名地区
    @SerializedName(value = "score")
    val score: String? = null, //高考成绩
    @SerializedName(value = "school")
    val school: String? = null, //院校名称
    @SerializedName(value = "school_id")
    val schoolId: String? = null, //院校id
    @SerializedName(value = "address")
    val schoolArea: String? = null, //院校所属地
    @SerializedName(value = "is_manual")
    val isManual: Boolean = false, //是否是手动录入院校
)
