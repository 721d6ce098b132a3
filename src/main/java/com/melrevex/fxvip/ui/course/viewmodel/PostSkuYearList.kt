/*
 * Posts the cache list object itself, so later edits to it stay visible.
 */
package com.melrevex.fxvip.ui.course.viewmodel

/**
 * 将 [SingleCourseDetailViewModel.skuYearCache] 中缓存的年份列表推送给 UI
 */
internal fun postSkuYearList(model: SingleCourseDetailViewModel) {
    model.skuYearListEvent.postValue(model.skuYearCache)
}
