/*
 * Carries one JSON review entry: a major, the subject_review text and an integer wheel, each null
 * when its key is absent.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubjectReviewBean(
    /**
     * 专业
     */
    @SerializedName("major")
    val major: String? = null,
    @SerializedName("subject_review")
    val subjectReview: String? = null,
    /**
     * 轮次
     */
    @SerializedName("wheel")
    val wheel: Int? = null
) : Parcelable,Serializable
