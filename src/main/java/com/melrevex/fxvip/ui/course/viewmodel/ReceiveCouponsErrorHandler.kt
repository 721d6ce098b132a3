/*
 * Handles a coupon-claim server error, but ignores it entirely once the request's auth snapshot is
 * no longer current.
 */
package com.melrevex.fxvip.ui.course.viewmodel

import com.melrevex.common.auth.AuthRequestSnapshot
import com.melrevex.common.baserx.ServerException
import com.melrevex.fxvip.auth.AuthSessionManager

internal class ReceiveCouponsErrorHandler(
    private val snapshot: AuthRequestSnapshot,
    private val model: SingleCourseDetailViewModel,
) : (ServerException) -> Unit {
    override fun invoke(error: ServerException) {
        if (!AuthSessionManager.isCurrent(snapshot)) return
        // A null or blank server message falls back to a fixed retry text, and the toast posts
        // before auth-failure handling runs.
        model.showToast.postValue(error.message?.takeIf(String::isNotBlank) ?: "领取失败，请稍后重试")
        model.handleAuthFailure(error.code, error.message, snapshot)
    }
}
