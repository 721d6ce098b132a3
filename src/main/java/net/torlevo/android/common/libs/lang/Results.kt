package net.torlevo.android.common.libs.lang

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

fun <T> getOrThrow(result: Result<T>, mapper: (Throwable) -> Throwable): T {
    try {
        return result.getOrThrow()
    } catch (e: Throwable) {
        // The original failure is passed to mapper, and only mapper's result is thrown.
        throw mapper(e)
    }
}

/**
 * Execute the [runnable]; on failure retry it after each delay in [backOffDelays] in turn,
 * and return the [Result] of the last attempt.
 *
 * @param backOffDelays 每次重试前的等待时间（毫秒）
 * @param runnable 要执行的闭包
 */
suspend fun <T> retry(
    backOffDelays: List<Long> = listOf(1000, 3000, 7000),
    runnable: suspend () -> T,
): Result<T> {
    // The final failure becomes the Result's exception instead of propagating.
    return runCatching {
        flow { emit(runnable()) }
            .retryWhen { _, attempt ->
                if (attempt >= backOffDelays.size) {
                    false
                } else {
                    delay(backOffDelays[attempt.toInt()])
                    true
                }
            }
            .first()
    }
}
