/*
 * Provides two helpers for `Result`: one unwraps a value and converts any failure through a
 * mapper, and one retries a suspending block. The retry helper wraps the block in a one-value
 * flow, uses `retryWhen` to re-collect it after each listed delay, and returns the final outcome
 * as a `Result`, except that cancellation is rethrown.
 */
package net.torlevo.android.player.sdk.foundation.lang

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * 对Result<T>对象的异常进一步扩展以让调用方更清晰的感知异常
 * 相比getOrThrow更利于将内部的原始异常转换为不同的异常类型抛出
 *
 * @param mapper 异常映射器，将运行时发生的内部异常转换为调用时期望抛出的异常类型
 * @return 如果Result<T>是成功的则返回结果T，否则抛出经过异常映射器映射后的异常
 */
inline fun <T> Result<T>.getOrThrow(mapper: (Throwable) -> Throwable): T {
    return try {
        getOrThrow()
    } catch (cause: Throwable) {
        // Only the mapper's result is thrown, so the original exception survives only if the
        // mapper keeps it as a cause.
        throw mapper(cause)
    }
}

/**
 * 此函数用于在不阻塞当前协程的情况下通过协程挂起方式进行代码重试
 *
 * @param backOffDelays 重试的间隔时间列表，在进行重试时会根据给定的间隔时间进行重试，单位为毫秒
 *      如果需要实现指数退避，应在列表中存储累计的时间
 * @param runnable 需要被重试执行的内容
 * @return 如果最终运行成功，则返回执行成功的结果，否则返回异常的封装
 */
suspend fun <T> retry(
    backOffDelays: List<Long> = listOf(
        1000L,
        3000L,
        7000L,
    ),
    runnable: suspend () -> T,
): Result<T> = runCatching {
    // Each collection of this flow calls `runnable` again, which is what makes `retryWhen` re-run
    // the block.
    val retryableFlow = flow {
        emit(runnable())
    }

    retryableFlow.retryWhen { cause, attempt ->
        return@retryWhen when {
            // `attempt` starts at 0, so the block runs at most `backOffDelays.size + 1` times.
            // With the defaults, the waits are 1000, 3000 and 7000 ms, and the fourth failure ends
            // the retries; an empty list means a single try.
            attempt >= backOffDelays.size -> {
                // 当尝试次数大于延迟时长数组，表明已经全部完成重试，此时返回false不在继续重试，随后runCatching中的
                // catch块捕获异常并封装为failure作为终态
                false
            }
            else -> {
                delay(backOffDelays[attempt.toInt()])
                true
            }
        }
    }.first() // first方法会抛出异常，为了使得异常能够被正确的封装至failure中，此处使用runCatching实现这一目的
}.onFailure { if (it is CancellationException) throw it }
