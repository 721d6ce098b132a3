/*
 * A timed loading step whose duration is never negative.
 */
package com.easefun.polyvsdk.qos.loading

data class PLVQosLoadingTraceEvent(
    val type: PLVQosLoadingTraceEventType,
    var startTime: Long = 0L,
    var endTime: Long = 0L
) {
    /**
     * Clamped to zero, e.g. start 500 with end 0 gives 0.
     */
    val duration: Long
        get() = (endTime - startTime).coerceAtLeast(0L)
}
