/*
 * Groups a titled, possibly null list of CourseBean items, with the more button shown by default.
 */
package com.melrevex.fxvip.bean

data class RecommendCoursesModule(
    val title: String, //模块标题
    val courses: List<CourseBean>?, //模块课程
    val showMoreButton: Boolean = true//是否显示查看更多
)
