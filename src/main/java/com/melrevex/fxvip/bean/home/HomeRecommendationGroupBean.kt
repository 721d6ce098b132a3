package com.melrevex.fxvip.bean.home

import com.melrevex.fxvip.bean.CourseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 功能描述:首页课程分组
 */
data class HomeRecommendationGroupBean(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("is_show")
    val isShow: Boolean? = null,
    @SerializedName("nav_bar_name")
    val navBarName: String? = null,
    @SerializedName("nav_bar_type")
    val navBarType: String? = null,
    @SerializedName("nav_bar_id")
    val navBarId: String? = null,
    @SerializedName("course_list")
    val courseList: List<CourseBean>? = null
) : Serializable
