package com.melrevex.fxvip.bean

/**
 * @desc: 高定课推荐模块数据封装
 */

data class ProCoursesModule(
    val title: String, //模块标题
    val courses: List<ProCourseBean>?, //模块课程
    val showMoreButton: Boolean = true,//是否显示查看更多
)
