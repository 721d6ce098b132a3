package com.melrevex.common.commonutils

internal class UncaughtExceptionHandlerFunction(
    private val receiver: LogUtils
) : (Thread, Throwable) -> Unit {
    override fun invoke(p1: Thread, p2: Throwable) {
        // Forwards the thread and the throwable unchanged to the LogUtils crash recorder.
        return receiver.recordUncaughtException(p1, p2)
    }
}
