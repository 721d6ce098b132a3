package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.api.apiService
import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.PageBean

/**
 * Forwards the page number as given, with no bounds check here; the page size is the service's
 * default of 10.
 */
private suspend fun loadRecommendCourses(page: Int): BaseBean<PageBean<CourseBean>> =
    apiService.getRecommendCourses(page, 10)
