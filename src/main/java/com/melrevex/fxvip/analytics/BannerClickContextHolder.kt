/*
 * Passes one BannerClickContext from setPending to the next takePending; a newer setPending
 * replaces any context not yet taken.
 */
package com.melrevex.fxvip.analytics

/**
 * Holds at most one pending BannerClickContext at a time.
 */
object BannerClickContextHolder {
    @Volatile
    private var pendingContext: BannerClickContext? = null

    @JvmStatic
    fun setPending(context: BannerClickContext) {
        pendingContext = context
    }

    @JvmStatic
    fun takePending(): BannerClickContext? {
        // Reads and then clears the value, so a second take returns null until setPending runs
        // again.
        val value = pendingContext
        pendingContext = null
        return value
    }

    fun clearPending() {
        pendingContext = null
    }
}
