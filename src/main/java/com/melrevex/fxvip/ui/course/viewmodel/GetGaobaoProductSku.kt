package com.melrevex.fxvip.ui.course.viewmodel

/**
 * 查询商品的 SKU 年份列表
 */
internal suspend fun SingleCourseDetailViewModel.getGaobaoProductSku(id: String?) =
    requestProductSku(id)
