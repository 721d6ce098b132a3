/*
 * Lets only the first result reach onTerminal, even when tryDeliver calls race across threads;
 * once closed, the gate never reopens.
 */
package com.melrevex.fxvip.ui.course.share

import java.util.concurrent.atomic.AtomicBoolean

class ProductShareTerminalGate<T>(
    private val onTerminal: (T) -> Unit
) {
    private val terminated = AtomicBoolean(false)

    /**
     * 只允许第一个终态结果回调，之后的调用直接返回 false。
     */
    fun tryDeliver(result: T): Boolean {
        if (!terminated.compareAndSet(false, true)) {
            return false
        }
        // Runs on the caller's thread. If it throws, the gate stays closed.
        onTerminal(result)
        return true
    }
}
