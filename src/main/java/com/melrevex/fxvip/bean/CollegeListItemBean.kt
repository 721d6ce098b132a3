package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 学校列表页面的列表bean
 * "logo": "string",
"name": "string",
"feature": [
"string"
],
"department": "string",
"id": 0,
"area": "string",
"school_level": "string",
"nature": "string",
"ranking": 0,
"school_type": "string"
 */
@Parcelize
data class CollegeListItemBean(
    @SerializedName("area") val area: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("feature") val feature: List<String>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("nature") val nature: String? = null,
    @SerializedName("ranking") val ranking: Int? = null,
    @SerializedName("school_level") val schoolLevel: String? = null,
    @SerializedName("school_type") val schoolType: String? = null,
): Parcelable
