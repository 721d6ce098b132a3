/*
 * Holds the exam scores and transcript image URLs sent in an upload request, serialized by Gson.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * All scores are strings, not numbers. Unlike the other lists here, scoreUrl's type does not allow
 * null elements.
 */
data class ServiceUploadNCEEScoreBody (
    @SerializedName(value = "english")
    val english: String? = null, //英语成绩
    @SerializedName(value = "language")
    val language: String? = null, //语文成绩
    @SerializedName(value = "math")
    val math: String? = null, //数学成绩
    @SerializedName(value = "place")
    val place: String? = null, //省份
    @SerializedName(value = "score_url")
    val scoreUrl: List<String>? = null, //成绩单URL列表
    @SerializedName(value = "total_score")
    val totalScore: String? = null, //总成绩
)
