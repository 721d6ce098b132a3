/*
 * Forwards the fetched year list to model.filterSkuData, turning a null result into an empty list
 * so that filtering always gets a non-null input.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.CourseSkuYearBean

/**
 * SKU 年份列表加载完成的回调处理器
 *
 * 处理内容：
 * - 将服务端返回的年份列表（为空时使用空列表）交给 ViewModel 处理
 */
internal class SkuYearsListHandler(
    private val model: SingleCourseDetailViewModel,
) : (List<CourseSkuYearBean>?) -> Unit {

    override fun invoke(list: List<CourseSkuYearBean>?) {
        model.filterSkuData(list ?: emptyList())
    }
}
