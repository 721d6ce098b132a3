/*
 * Gson-mapped college record that pairs the school name, its id and a nested SchoolInfo with
 * major, place, score and user_step strings; every field is nullable.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

data class ServiceCollegeInfoBean(
    @SerializedName("education_url") val educationUrl: String? = null,
    @SerializedName("major") val major: String? = null,
    @SerializedName("place") val place: String? = null,
    @SerializedName("school") val school: String? = null,
    @SerializedName("school_id") val schoolId: Int? = null,
    @SerializedName("school_info") val schoolInfo: SchoolInfo? = null,
    @SerializedName("score") val score: String? = null,
    @SerializedName("user_step") val userStep: String? = null
)
