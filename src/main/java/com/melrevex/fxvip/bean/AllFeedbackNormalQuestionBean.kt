/*
 * Holds one common feedback question with its answer and problem type, mapped by Gson.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * questionPosition is transient, so Gson skips it and it stays 0 after parsing.
 */
data class AllFeedbackNormalQuestionBean(
    val title: String? = null,
    val answer: String?,
    @SerializedName("problem_tp")
    val problemTp: Int?,
    @SerializedName("problem_tp_type")
    val problemTpType: String?,
    @Transient
    var questionPosition: Int = 0,
)
