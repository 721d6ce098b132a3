/*
 * Issues increasing attempt ids and holds at most one live gate. begin installs a new gate only
 * when the slot is empty. Each gate's terminal callback clears the slot before forwarding the
 * result, so the next attempt can start once the previous one ends.
 */
package com.melrevex.fxvip.ui.badge

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class BadgeShareAttemptRegistry<T> {
    private val nextAttemptId = AtomicLong(0L)
    private val currentGate = AtomicReference<BadgeShareAttemptGate<T>?>(null)

    val getCurrentGate: BadgeShareAttemptGate<T>?
        get() = currentGate.get()

    fun attachPayload(attemptId: Long, payload: T): Boolean =
        findGate(attemptId)?.attachPayload(payload) == true

    fun begin(
        channel: BadgeShareChannel,
        rewardName: String,
        submitTime: String,
        onTerminal: (BadgeShareAttemptResult<T>) -> Unit
    ): Long? {
        // The id is used up even when begin is refused, so ids can skip: with attempt 1 active, a
        // refused begin uses 2 and the next accepted attempt gets 3.
        val attemptId = nextAttemptId.incrementAndGet()
        // The terminal callback needs the gate it belongs to, so it is assigned after construction.
        lateinit var gate: BadgeShareAttemptGate<T>
        gate = BadgeShareAttemptGate(
            attemptId = attemptId,
            channel = channel,
            rewardName = rewardName,
            submitTime = submitTime,
            onTerminal = { result ->
                currentGate.compareAndSet(gate, null)
                onTerminal(result)
            }
        )
        return attemptId.takeIf { currentGate.compareAndSet(null, gate) }
    }

    /**
     * Returns null for ids of attempts that ended or were never installed.
     */
    fun findGate(attemptId: Long): BadgeShareAttemptGate<T>? {
        val gate = currentGate.get() ?: return null
        if (gate.attemptId != attemptId) return null
        return gate
    }
}
