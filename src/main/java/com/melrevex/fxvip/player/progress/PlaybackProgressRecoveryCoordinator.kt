/*
 * Sends recovered progress snapshots with bounded concurrency, deduplicated by report key. New
 * snapshots wait in pendingQueue until fillInFlightLocked moves them, up to maxConcurrency, into
 * inFlight and readyQueue. One drain loop at a time hands ready snapshots to the sender outside
 * the lock. Each send callback frees its slot whatever the result and may restart draining, so
 * sending continues until pending is empty; nothing is retried here.
 */
package com.melrevex.fxvip.player.progress

internal class PlaybackProgressRecoveryCoordinator(
    private val sender: PlaybackProgressSender,
    private val maxConcurrency: Int = DEFAULT_MAX_CONCURRENCY,
) {
    private val inFlight = LinkedHashMap<String, PlaybackProgressSnapshotBean>()
    private val pendingQueue = ArrayDeque<PlaybackProgressSnapshotBean>()
    private val readyQueue = ArrayDeque<PlaybackProgressSnapshotBean>()
    private var draining = false

    init {
        require(maxConcurrency > 0) { "maxConcurrency 必须大于 0" }
    }

    fun enqueueSnapshots(snapshots: List<PlaybackProgressSnapshotBean>) {
        // Draining starts after the lock is released, so the sender is never called while the lock
        // is held.
        val shouldStartDrain = synchronized(this) {
            // Skips keys already in flight or pending, blank keys, invalid snapshots and repeats
            // within the batch. A key whose send has already completed can be queued again.
            val dedupeKeys = inFlight.keys.toMutableSet().apply {
                pendingQueue.mapNotNullTo(this) { it.reportKey }
            }
            snapshots
                .asSequence()
                .map { it.duplicate() }
                .mapNotNull { snapshot ->
                    val key = snapshot.reportKey?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    if (snapshot.isValid() && dedupeKeys.add(key)) snapshot else null
                }
                .forEach { pendingQueue.addLast(it) }

            fillInFlightLocked()
            tryStartDrainLocked()
        }
        if (shouldStartDrain) {
            drainReady()
        }
    }

    private fun drainReady() {
        while (true) {
            val snapshot = synchronized(this) {
                // Clearing draining under the same lock that found the queue empty means a
                // concurrent completeSend either adds work this loop will take or starts a fresh
                // drain.
                if (readyQueue.isEmpty()) {
                    draining = false
                    return
                }
                readyQueue.removeFirst()
            }

            val key = snapshot.reportKey ?: continue
            // If the sender calls back synchronously, completeSend runs on this thread. Since
            // draining is still true, it only refills readyQueue, and this loop sends the next
            // item.
            sender.send(snapshot.duplicate()) {
                completeSend(key = key, snapshot = snapshot)
            }
        }
    }

    private fun tryStartDrainLocked(): Boolean {
        if (draining || readyQueue.isEmpty()) return false
        draining = true
        return true
    }

    private fun completeSend(
        key: String,
        snapshot: PlaybackProgressSnapshotBean,
    ) {
        val shouldStartDrain = synchronized(this) {
            // A callback whose snapshot no longer equals the entry stored for its key is ignored
            // and frees no slot.
            if (inFlight[key] != snapshot) {
                return
            }
            inFlight.remove(key)
            fillInFlightLocked()
            tryStartDrainLocked()
        }
        if (shouldStartDrain) {
            drainReady()
        }
    }

    private fun fillInFlightLocked() {
        while (inFlight.size < maxConcurrency && pendingQueue.isNotEmpty()) {
            val snapshot = pendingQueue.removeFirst()
            val reportKey = snapshot.reportKey ?: continue
            inFlight[reportKey] = snapshot
            readyQueue.addLast(snapshot)
        }
    }

    fun inFlightCount(): Int = synchronized(this) {
        inFlight.size
    }

    companion object {
        private const val DEFAULT_MAX_CONCURRENCY = 2
    }
}
