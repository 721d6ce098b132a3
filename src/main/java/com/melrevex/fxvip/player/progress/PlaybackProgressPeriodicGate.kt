/*
 * Rate-limits periodic progress work against an injected clock. Timing starts at construction or
 * reset, so the first fire comes a full interval later.
 */
package com.melrevex.fxvip.player.progress

class PlaybackProgressPeriodicGate(
    private val clock: PlaybackProgressClock,
    private val intervalMs: Long = 30000L,
) {
    private var lastFiredAt: Long = clock.nowMillis()

    fun reset() {
        lastFiredAt = clock.nowMillis()
    }

    // Fires at most once per interval while enabled.
    fun shouldFire(enabled: Boolean): Boolean {
        if (!enabled) {
            return false
        }
        val now = clock.nowMillis()
        // With a last fire at 1000 and the 30000 default, a check at 30999 returns false and one
        // at 31000 fires.
        if (now - lastFiredAt < intervalMs) {
            return false
        }
        lastFiredAt = now
        return true
    }
}
