package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName

/**
 * A news article of the home and tour pages. type 2 is a video article (videoUrl); the others show
 * their cover image.
 */
data class NewsBean(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("add_time")
    val addTime: String? = null,
    @SerializedName("actual_watching_amount")
    val actualWatchingAmount: Int? = null,
    @SerializedName("teacher_info")
    val teacherInfo: TeacherInfo? = null,
) {
    data class TeacherInfo(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("teacher_image")
        val teacherImage: String? = null,
    )
}
