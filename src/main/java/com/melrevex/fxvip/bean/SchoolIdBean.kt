/*
 * Gson-mapped, parcelable record of a grade and its id; gradeYear defaults to null when absent.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolIdBean(
    @SerializedName("grade") val grade: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("grade_year")
    var gradeYear: String? = null
) : Parcelable
