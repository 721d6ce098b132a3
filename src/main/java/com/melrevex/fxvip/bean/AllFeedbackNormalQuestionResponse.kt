/*
 * Groups feedback questions under a single problem type, as parsed by Gson.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * firstIndex is transient, so Gson never fills it and it stays 0.
 */
data class AllFeedbackNormalQuestionResponse(
    @SerializedName("problem_tp_type")
    val problemTpType: String?,
    val problems: List<AllFeedbackNormalQuestionBean>?,
    @Transient
    var firstIndex: Int = 0,
)
