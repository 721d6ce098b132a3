package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.fxvip.bean.BaseBean
import com.melrevex.fxvip.bean.CourseSkuYearBean

/**
 * 执行 SKU 年份列表查询
 *
 * @param fetch 由调用方传入的查询函数
 * @param id 查询所用的 id
 */
internal suspend fun runSkuFetch(
    fetch: suspend (String) -> BaseBean<List<CourseSkuYearBean>>,
    id: String,
) = fetch(id)
