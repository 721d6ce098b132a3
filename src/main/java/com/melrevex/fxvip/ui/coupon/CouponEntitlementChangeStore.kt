/*
 * Keeps a thread-safe revision counter that callers read or atomically increment.
 */
package com.melrevex.fxvip.ui.coupon

import java.util.concurrent.atomic.AtomicLong

internal class CouponEntitlementChangeStore(
    initialRevision: Long = 0L,
) {
    /**
     * A negative starting value is raised to zero.
     */
    private val revision = AtomicLong(initialRevision.coerceAtLeast(0L))

    fun getRevision(): Long = revision.get()

    fun incrementRevision(): Long = revision.incrementAndGet()
}
