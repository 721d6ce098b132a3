package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A common question with its answer, as the feedback and mine pages list them.
 */
data class NormalQuestionAnswerBean(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
) : Serializable
