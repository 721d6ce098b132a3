/*
 * Passes each uncaught exception and its thread on to recordUncaughtException of the given
 * LogUtils.
 */
package com.melrevex.common.commonutils

internal class UncaughtExceptionHandlerFunction(
    private val receiver: LogUtils
) : (Thread, Throwable) -> Unit {
    override fun invoke(thread: Thread, throwable: Throwable) {
        return receiver.recordUncaughtException(thread, throwable)
    }
}
