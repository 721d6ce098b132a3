/*
 * Holds a teacher id and name, and packs them into one URL-encoded header value.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

data class SalesLinkTeacherInfo(
    @SerializedName("teacher_id") val teacherId: String? = null,
    @SerializedName("teacher_name") val teacherName: String? = null,
) {
    fun getTeacherInfoHeader(): String {
        // A null part becomes the text null.
        return URLEncoder.encode("$teacherId|$teacherName", "UTF-8")
    }
}
