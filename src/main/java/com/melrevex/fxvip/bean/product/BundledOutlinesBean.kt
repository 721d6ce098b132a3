/*
 * Holds a course package's name, outline list, trial-course list and play type, read from JSON by
 * the Gson key names and passable between Android components as Parcelable or Serializable.
 */
package com.melrevex.fxvip.bean.product

import android.os.Parcelable
import com.melrevex.fxvip.app.CoursePlayType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 描述：详情大纲信息
 */
@Parcelize
data class BundledOutlinesBean(
    @SerializedName("course_package_name")
    val coursePackageName: String? = null,
    @SerializedName("outlines")
    val outlines: List<ProductDetailOutlineBean>? = null,
    @SerializedName("trial_courses")
    val trialCourses: List<ProductDetailTrialCourseBean>? = null,
    @SerializedName("course_type")
    val coursePlayType: String? = null
) : Parcelable, Serializable {
    /**
     * True only when course_type equals CoursePlayType.Audio's value, so a null or unknown type
     * gives false.
     */
    fun isAudio(): Boolean = coursePlayType == CoursePlayType.Audio.value

}
