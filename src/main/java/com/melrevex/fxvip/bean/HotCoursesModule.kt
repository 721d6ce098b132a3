package com.melrevex.fxvip.bean

/**
 * 热门课程模块
 */
data class HotCoursesModule(
    val title: String, //模块标题
    val courses: List<CourseBean>?, //模块课程
    val showMoreButton: Boolean = true, //是否显示查看更多
)
