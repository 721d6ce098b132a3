/*
 * Tracks, per report key, a legacy snapshot that conflicts with the current one, and decides when
 * that conflict may be cleared after an upload. registerConflict stores a PendingConflict together
 * with a callback that clears the legacy copy. resolveConflict is refused while acquire calls on a
 * storage key outnumber release calls; otherwise clearIfMatches runs the callback and drops the
 * entry. Both maps are touched only inside synchronized(this), while the callback runs outside the
 * lock.
 */
package com.melrevex.fxvip.player.progress

class PlaybackProgressV1ConflictRegistry {

    private val pendingConflicts = mutableMapOf<String, PendingConflict>()
    private val retainCounts = mutableMapOf<String, Int>()

    /**
     * The callback runs first, outside the lock, on a copy of the legacy snapshot. An exception
     * counts as not cleared and leaves the entry registered.
     */
    private fun clearIfMatches(reportKey: String, pendingConflict: PendingConflict): Boolean {
        val cleared = runCatching {
            pendingConflict.clearLegacyIfSame(pendingConflict.legacySnapshot.duplicate())
        }.getOrDefault(false)
        if (!cleared) {
            return false
        }

        synchronized(this) {
            val registeredConflict = pendingConflicts[reportKey]
            // registerConflict may have replaced the entry while the callback ran; the same
            // instance is simply removed.
            if (registeredConflict === pendingConflict) {
                pendingConflicts.remove(reportKey)
                return true
            }
            // A replacement with equal legacy and current snapshots, compared field by field,
            // counts as the same conflict. A different replacement stays registered and false is
            // returned.
            if (
                registeredConflict != null &&
                registeredConflict.legacySnapshot == pendingConflict.legacySnapshot &&
                registeredConflict.currentSnapshot == pendingConflict.currentSnapshot
            ) {
                pendingConflicts.remove(reportKey)
                return true
            }
        }
        return false
    }

    fun acquire(storageKey: String) {
        synchronized(this) {
            retainCounts[storageKey] = (retainCounts[storageKey] ?: 0) + 1
        }
    }

    fun release(storageKey: String) {
        synchronized(this) {
            // A release without a matching acquire reaches zero or below and just removes the key,
            // so counts never go negative. For example, two acquires followed by three releases
            // leave no entry.
            val nextCount = (retainCounts[storageKey] ?: 0) - 1
            if (nextCount > 0) {
                retainCounts[storageKey] = nextCount
            } else {
                retainCounts.remove(storageKey)
            }
        }
    }

    fun registerConflict(
        legacySnapshot: PlaybackProgressSnapshotBean,
        currentSnapshot: PlaybackProgressSnapshotBean?,
        clearLegacyIfSame: (PlaybackProgressSnapshotBean) -> Boolean
    ) {
        // A blank or missing report key registers nothing, and so does a current snapshot with a
        // different report key. A later registration for the same key replaces the earlier one.
        val reportKey = legacySnapshot.reportKey?.takeIf { it.isNotBlank() } ?: return
        val normalizedCurrentSnapshot = currentSnapshot?.duplicate()
        if (normalizedCurrentSnapshot != null && normalizedCurrentSnapshot.reportKey != reportKey) {
            return
        }
        synchronized(this) {
            pendingConflicts[reportKey] = PendingConflict(
                legacySnapshot = legacySnapshot.duplicate(),
                currentSnapshot = normalizedCurrentSnapshot,
                clearLegacyIfSame = clearLegacyIfSame
            )
        }
    }

    fun resolveConflict(
        storageKey: String,
        sentSnapshot: PlaybackProgressSnapshotBean,
        currentSnapshot: PlaybackProgressSnapshotBean?,
        latestSnapshot: PlaybackProgressSnapshotBean?
    ): Boolean {
        val reportKey = sentSnapshot.reportKey?.takeIf { it.isNotBlank() } ?: return false
        // Returns true when no conflict is pending for the report key, since nothing is left to
        // resolve.
        val pendingConflict = synchronized(this) {
            // A storage key that is still acquired cannot be resolved yet.
            if ((retainCounts[storageKey] ?: 0) > 0) {
                return false
            }
            pendingConflicts[reportKey]
        } ?: return true

        // With no latest snapshot, the conflict is cleared without any comparison.
        if (latestSnapshot == null) {
            return clearIfMatches(reportKey, pendingConflict)
        }

        // Otherwise the latest snapshot must equal the sent one or the given current one. A latest
        // snapshot whose time differs from both keeps the conflict.
        val matchesResolvedState = latestSnapshot == sentSnapshot || latestSnapshot == currentSnapshot
        if (!matchesResolvedState) {
            return false
        }
        return clearIfMatches(reportKey, pendingConflict)
    }

    companion object {
        val instance = PlaybackProgressV1ConflictRegistry()
    }

    /**
     * Holds copies of both snapshots, so later edits to the caller's beans do not change what
     * clearIfMatches compares.
     */
    private class PendingConflict(
        val legacySnapshot: PlaybackProgressSnapshotBean,
        val currentSnapshot: PlaybackProgressSnapshotBean?,
        val clearLegacyIfSame: (PlaybackProgressSnapshotBean) -> Boolean
    )
}
