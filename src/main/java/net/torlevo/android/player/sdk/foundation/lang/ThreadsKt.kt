/*
 * Runs blocks on the Android main thread or a worker dispatcher, now or after a delay, by
 * launching GlobalScope coroutines, so callers never wait and no scope cancels the block.
 */
package net.torlevo.android.player.sdk.foundation.lang

import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 回到主线程执行
 */
fun postToMainThread(runnable: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        runnable()
    }
}

/**
 * 在指定工作线程执行
 * @param dispatcher 指定调度器，默认为 [Dispatchers.Default]。
 * @param delay 延迟执行时间，默认为 0秒 表示立即执行。
 */
@JvmOverloads
fun postToWorkerThread(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    delay: Duration = Duration.millis(0),
    runnable: () -> Unit
) {
    GlobalScope.launch {
        // A zero or negative delay skips suspending, so the block is dispatched at once.
        if (delay.toMillis() > 0) {
            delay(delay.toMillis())
        }
        withContext(dispatcher) {
            runnable()
        }
    }
}


fun runOnMainThread(runnable: () -> Unit) {
    // Compares thread identity with the main looper's thread; when equal, the block runs
    // synchronously before this returns.
    val isMainThread = Thread.currentThread() == Looper.getMainLooper().thread
    if (isMainThread) {
        runnable()
    } else {
        postToMainThread(runnable)
    }
}

/**
 * 延时回到主线程执行
 */
fun postToMainThread(delay: Duration, runnable: () -> Unit) {
    GlobalScope.launch {
        delay(delay.toMillis())
        // The wait happens off the main thread; only the block itself moves onto it.
        withContext(Dispatchers.Main) {
            runnable()
        }
    }
}
