/*
 * Handles a SKU year fetch error when containsCode accepts its code, by posting true to
 * loginRequiredEvent and returning true; other codes return false, so the caller handles them.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.api.containsCode

/**
 * SKU 年份列表加载失败的异常处理器
 *
 * 处理内容：
 * - 错误码满足 [containsCode] 时通知 UI，并视为已处理
 */
internal class SkuFetchErrorHandler(
    private val model: SingleCourseDetailViewModel,
) : (ServerException) -> Boolean {

    override fun invoke(exception: ServerException): Boolean {
        if (containsCode(exception.code)) {
            model.loginRequiredEvent.postValue(true)
            return true
        }
        return false
    }
}
