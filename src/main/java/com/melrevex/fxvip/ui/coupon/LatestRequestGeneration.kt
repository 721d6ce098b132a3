/*
 * Issues increasing generation numbers so that only the most recently issued one counts as
 * current.
 */
package com.melrevex.fxvip.ui.coupon

import java.util.concurrent.atomic.AtomicLong

internal class LatestRequestGeneration(initialValue: Long = 0L) {
    /**
     * A negative starting value is raised to zero.
     */
    private val value = AtomicLong(initialValue.coerceAtLeast(0L))

    fun nextGeneration(): Long = value.incrementAndGet()

    fun getValue(): Long = value.get()

    fun isCurrent(generation: Long): Boolean = value.get() == generation
}
