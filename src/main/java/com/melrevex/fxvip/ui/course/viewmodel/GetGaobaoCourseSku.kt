package com.melrevex.fxvip.ui.course.viewmodel

/**
 * 查询课程的 SKU 年份列表
 */
internal suspend fun SingleCourseDetailViewModel.getGaobaoCourseSku(id: String?) =
    requestCourseSku(id)
