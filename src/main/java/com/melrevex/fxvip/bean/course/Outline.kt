/*
 * One outline row holding a step payload plus a subject label and UUID, which default to empty
 * strings rather than null.
 */
package com.melrevex.fxvip.bean.course

import com.melrevex.fxvip.bean.CourseStepBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Outline(

    @SerializedName("outline")
    val outline: CourseStepBean? = null,

    @SerializedName("subject")
    val subject: String? = "",

    @SerializedName("subject_uuid")
    val subjectUuid: String? = ""
) : Serializable
