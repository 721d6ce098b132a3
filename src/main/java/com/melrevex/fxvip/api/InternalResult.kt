/*
 * Holds a keyed outcome: either the returned data or the thrown error.
 */
package com.melrevex.fxvip.api

/**
 * 内部结果封装：成功/失败
 */
internal sealed class InternalResult {
    data class Success(val key: String, val data: Any?) : InternalResult()
    data class Failure(val key: String, val error: Throwable) : InternalResult()
}
