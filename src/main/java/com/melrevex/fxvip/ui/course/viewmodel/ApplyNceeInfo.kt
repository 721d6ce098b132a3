/*
 * Stores the fetched info even when it is null, then posts skuYearCache, which
 * applyFilteredSkuData filled beforehand.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.UserNCEEInfoBean

/**
 * 用户高报信息请求完成回调：缓存用户高报信息，并将缓存的年份列表推送给 UI。
 */
internal fun applyNceeInfo(
    model: SingleCourseDetailViewModel,
    bean: UserNCEEInfoBean?,
) {
    model.userNceeInfo = bean
    model.skuYearListEvent.postValue(model.skuYearCache)
}
