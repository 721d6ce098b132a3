package com.melrevex.fxvip.analytics

import android.os.SystemClock

/**
 * Page stay-time tracker.
 *
 * By default it uses elapsed realtime. Start and stop are idempotent: the first start wins until the
 * matching stop, and stopping without an active session returns 0.
 */
class PageStayTracker(
    private val clock: () -> Long = { SystemClock.elapsedRealtime() }
) {
    private var startedAtMillis: Long? = null

    fun start() {
        // Repeated starts keep the earliest start time.
        if (startedAtMillis == null) {
            startedAtMillis = clock()
        }
    }

    /** Returns the active session duration in milliseconds and clears the timer. */
    fun stop(): Long {
        val startedAt = startedAtMillis ?: return 0L
        startedAtMillis = null
        // A clock that went backwards gives 0 instead of a negative duration.
        return (clock() - startedAt).coerceAtLeast(0L)
    }
}
