package com.melrevex.fxvip.bean.local.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One outline (a tab of a course's outline pages): the product and outline it lists, its title,
 * the trial lessons it opens with, and the course's number and name. isAudio marks an audio course
 * (its study progress is kept under the audio key); isFxwl a course of the fxwl line.
 */
@Parcelize
data class OutlineListUIBean(
    val productId: String,
    val outlineId: String,
    val name: String,
    val trialCourse: List<ProductCourseTrialUIBean>? = null,
    val isAudio: Boolean = false,
    val courseNumber: String? = null,
    val courseName: String? = null,
    val isFxwl: Boolean = false,
) : Parcelable, Serializable
