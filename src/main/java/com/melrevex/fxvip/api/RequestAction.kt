package com.melrevex.fxvip.api

import com.melrevex.fxvip.bean.BaseBean

/**
 * 请求动作定义：可执行挂起函数 + 成功/失败回调。
 */
data class RequestAction<T>(
    val key: String,
    val block: suspend () -> BaseBean<T>,
    val onSuccess: (T) -> Unit,
    val onFailure: (Throwable) -> Boolean = { false },
    val retryOnAuthFailure: Boolean = false
)
