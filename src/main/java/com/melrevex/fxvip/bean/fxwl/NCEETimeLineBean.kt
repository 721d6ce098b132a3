/*
 * Carries a student's exam timeline, filled by Gson from JSON whose snake_case keys map through
 * @SerializedName, and can be passed between Android components.
 */
package com.melrevex.fxvip.bean.fxwl

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null and callers must check each one.
 */
@Parcelize
data class NCEETimeLineBean(
    @SerializedName("is_binding")
    val isBinding: Boolean? = null,
    val province: String? = null,
    @SerializedName("student_name")
    val studentName: String? = null,
    val subject: String? = null,
    @SerializedName("time_line_data")
    val timeLineData: List<TimeLineDatum>? = null,
    val year: String? = null
) : Parcelable, Serializable
