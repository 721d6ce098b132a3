/*
 * Gson maps this record from JSON, reading course_name into courseName; every field is nullable
 * and defaults to null.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

data class OverTimeServiceBean(
    @SerializedName("course_name")
    val courseName: String? = null,
    val name: String? = null,
    val province: String? = null,
    val score: String? = null,
    val status: Int? = null,
    val subject: List<String>? = null
)
