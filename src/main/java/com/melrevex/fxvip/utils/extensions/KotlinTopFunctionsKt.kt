/*
 * Runs a countdown in a coroutine launched in the given scope and reports the remaining whole
 * seconds through callbacks. Timing runs on Dispatchers.Default, and each callback is switched to
 * Dispatchers.Main. Remaining time is measured against a fixed end time, so slow callbacks do not
 * stretch the total. The returned Job lets the caller cancel the countdown.
 */
package com.melrevex.fxvip.utils.extensions

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 倒计时协程函数
 * @param seconds 总秒数
 * @param interval 间隔多少秒
 * @param onTick 每次间隔的回调，参数为剩余秒数
 * @param onCompletion 倒计时开始时回调
 * @param onFinish 正常倒计时结束回调
 * @param onError 倒计时抛出异常回调
 * @param scope 协程
 */
fun countDownCoroutine(
    seconds: Int,
    interval: Int = 1,
    scope: CoroutineScope,
    onTick: (leftTime: Int) -> Unit,
    onCompletion: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
): Job {
    // Finishes at once and returns a completed job, so no countdown starts to finish again.
    if (seconds <= 0) {
        onFinish?.invoke()
        return Job().apply { complete() }
    }
    // This check runs only after the zero-seconds case, so a non-positive interval with seconds <=
    // 0 still finishes without throwing.
    if (interval <= 0) {
        throw IllegalArgumentException("interval can not less than zero")
    }
    // Fixed deadline in milliseconds; every tick recomputes the time left from it.
    val endTime: Long = seconds * 1000L + System.currentTimeMillis()
    return scope.launch {
        try {
            withContext(Dispatchers.Default) {
                flow {
                    var now = System.currentTimeMillis()
                    while (endTime - now > 0) {
                        // Rounds up to whole seconds: with 2500 ms left it emits 2500/1000+1 = 3.
                        emit(((endTime - now) / 1000 + 1).toInt())
                        delay((interval * 1000).toLong())
                        now = System.currentTimeMillis()
                    }
                }.onEach { leftTime ->
                    withContext(Dispatchers.Main) {
                        onTick(leftTime)
                    }
                }.onCompletion { e ->
                    withContext(Dispatchers.Main) {
                        // A null cause means the loop reached the deadline; any exception from the
                        // flow goes to onError instead.
                        if (e == null) {
                            onFinish?.invoke()
                        } else {
                            onError?.invoke()
                        }
                    }
                }.onStart {
                    // onStart runs before the first emission, so the onCompletion callback fires
                    // when the countdown begins, not when it ends.
                    withContext(Dispatchers.Main) {
                        onCompletion?.invoke()
                    }
                }.collect()

            }
        } catch (e: Exception) {
            // Exceptions that escape the flow are logged and then reported through onError.
            Log.e("CourouError", e.message ?: "")
            e.printStackTrace()
            onError?.invoke()
        }
    }
}
