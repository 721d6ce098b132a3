/*
 * Holds the previously uploaded score data read back through Gson, using the same keys as the
 * score upload body.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * This adds user_step to the upload fields. scoreUrl allows null elements, and every property is
 * nullable with a null default.
 */
data class ServiceUploadedScoreBean (
    @SerializedName(value = "english")
    val english: String? = null,
    @SerializedName(value = "language")
    val language: String? = null,
    @SerializedName(value = "math")
    val math: String? = null,
    @SerializedName(value = "place")
    val place: String? = null,
    @SerializedName(value = "score_url")
    val scoreUrl: List<String?>? = null,
    @SerializedName(value = "total_score")
    val totalScore: String? = null,
    @SerializedName(value = "user_step")
    val userStep: String? = null, //当前所处步骤
)
