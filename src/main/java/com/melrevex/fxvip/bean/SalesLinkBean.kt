/*
 * Describes a sales-link product as Gson reads it: image, name, id, course type, one teacher, a
 * teacher list and flags. Every field is nullable, so absent keys stay null.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

data class SalesLinkBean(
    @SerializedName("app_img") val appImg: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("teacher_info") val teacherInfo: SalesLinkTeacherInfo? = null,
    @SerializedName("teacher_list") val teacherList: List<String>? = null,
    @SerializedName("course_type") val courseType: String? = null,
    @SerializedName("is_yanxue") val isTour: Boolean? = null,//是否游学
    @SerializedName("ptype") val pType: Int? = null,
)
