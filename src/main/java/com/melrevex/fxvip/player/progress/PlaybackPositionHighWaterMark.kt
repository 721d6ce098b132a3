/*
 * Tracks the latest playback position and the highest position seen, both clamped to zero or
 * above. update records a pending position and raises the high-water mark. commitPending then
 * settles position to that pending value, or to a clamped fallback when nothing was recorded since
 * reset. reset rewinds both values and clears the pending and completed state.
 */
package com.melrevex.fxvip.player.progress

class PlaybackPositionHighWaterMark(initial: Long = 0L) {
    var position: Long = initial.coerceAtLeast(0L)
        private set
    var highWaterMark: Long = position
        private set

    private var pendingPosition: Long? = null
    var hasPending: Boolean = false
        private set

    /**
     * Set by [markCompleted] when playback reached the end; [reset] clears it.
     */
    var isCompleted: Boolean = false
        private set

    fun update(value: Long) {
        val pos = value.coerceAtLeast(0L)
        pendingPosition = pos
        hasPending = true
        position = pos
        highWaterMark = maxOf(highWaterMark, pos)
    }

    /**
     * Records the final position of a video that played to its end.
     */
    fun markCompleted(value: Long) {
        update(value)
        isCompleted = true
    }

    /**
     * Unlike update, this can lower highWaterMark; for example, from 800 back to 0.
     */
    fun reset(value: Long = 0L) {
        val pos = value.coerceAtLeast(0L)
        isCompleted = false
        pendingPosition = null
        hasPending = false
        position = pos
        highWaterMark = pos
    }

    fun commitPending(fallbackPosition: Long) {
        // The pending value stays set after a commit and wins over the fallback. For example,
        // update(500) followed by commitPending(900) leaves position at 500.
        val pending = pendingPosition
        if (pending != null) {
            position = pending
            highWaterMark = maxOf(highWaterMark, pending)
            return
        }
        val fallback = fallbackPosition.coerceAtLeast(0L)
        position = fallback
        highWaterMark = maxOf(highWaterMark, fallback)
    }
}
