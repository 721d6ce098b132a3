/*
 * Keeps playback progress snapshots in per-user persisted lists, where each entry is identified by
 * a report key that is derived again from the bean's fields on every read and write. Each mutating
 * call follows the same path: wrap the bean with withReportKey, pick a store key from its user,
 * take the shared monitor for that store key, reload the list through loadSnapshots, then save the
 * whole rewritten list. Writes are checked by reading the list back, so results reflect what the
 * persistence returns. withV1ExclusiveLock and finalizeSuccessfulUpload also consult the shared
 * conflict registry.
 */
package com.melrevex.fxvip.player.progress

import com.melrevex.fxvip.app.AppCache

/**
 * A non-null userIdOverride is used as the store key itself, without the suffix, so every call
 * uses that one list whatever user the beans carry.
 */
class PlaybackProgressV2Store(
    private val userIdOverride: String? = null,
    private val persistence: PlaybackProgressV2Persistence = AndroidPlaybackProgressV2Persistence,
    private val currentUserIdProvider: () -> String? = { loadCurrentUserId() },
    private val conflictRegistry: PlaybackProgressV1ConflictRegistry =
        PlaybackProgressV1ConflictRegistry.instance,
) : PlaybackProgressMigrationStore {

    override fun v1ConflictRegistry(): PlaybackProgressV1ConflictRegistry = conflictRegistry

    private fun loadSnapshots(storeKey: String): List<PlaybackProgressSnapshotBean> {
        // Keeps only the last stored bean per report key, at its latest position; a loaded list
        // [A1, B, A2] comes back as [B, A2].
        val snapshots = LinkedHashMap<String, PlaybackProgressSnapshotBean>()
        for (bean in persistence.load(storeKey).filter { !it.reportKey.isNullOrBlank() }) {
            // When no key can be derived, the bean's duplicate() is kept under its stored report
            // key.
            val wrapped = withReportKey(bean) ?: bean.duplicate()
            val rk = wrapped.reportKey ?: continue
            // Re-insert so the latest entry for a key ends up last
            snapshots.remove(rk)
            snapshots[rk] = wrapped
        }
        return snapshots.values.toList()
    }

    private fun resolveStoreKey(userId: String?): String {
        return userIdOverride ?: storeKeyFor(userId)
    }

    private fun currentUserId(): String {
        return resolveStoreKey(currentUserIdProvider())
    }

    // With mold "video", the key "session|video|abc" yields "abc"; a key not starting with
    // "session|", or with nothing left after the prefixes, yields null.
    private fun extractSessionId(bean: PlaybackProgressSnapshotBean): String? {
        val report = bean.reportKey ?: return null
        if (!report.startsWith(sessionPrefix)) return null
        val afterSession = report.removePrefix(sessionPrefix)
        val prefix = bean.mold?.let { "$it|" } ?: ""
        val withoutPrefix = afterSession.removePrefix(prefix)
        return withoutPrefix.takeIf { it.isNotBlank() }
    }

    private fun withReportKey(bean: PlaybackProgressSnapshotBean): PlaybackProgressSnapshotBean? {
        // A missing or blank user on the bean falls back to the current user, so such beans land
        // in the current user's list.
        val actualUserId = bean.userId?.takeIf { it.isNotBlank() } ?: currentUserIdProvider()
        val legacyKey = PlaybackProgressReportKey.buildRecordKey(
            actualUserId, bean.mold, bean.courseId, bean.subjectId, bean.courseSectionId,
            bean.sourceId, bean.classroom,
        )
        // The record key wins; the session-based key is built only when it is null, and a null
        // from both makes every caller treat the bean as unusable.
        val resolvedReportKey = legacyKey
            ?: (extractSessionId(bean)?.let { sid ->
                PlaybackProgressReportKey.buildReportKey(
                    actualUserId, bean.mold, bean.courseId, bean.subjectId, bean.courseSectionId,
                    bean.sourceId, bean.classroom, sid,
                )
            })
            ?: return null
        return bean.copy(reportKey = resolvedReportKey, userId = actualUserId)
    }

    // If no entry has this key, it returns true without writing. If the stored entry is not equal
    // to the bean, it returns false. If they are equal, it saves the list without that key and
    // returns whether the key is gone.
    override fun save(snapshot: PlaybackProgressSnapshotBean): Boolean {
        val wrapped = withReportKey(snapshot) ?: return false
        val rk = wrapped.reportKey ?: return false
        val storeKey = resolveStoreKey(wrapped.userId)
        synchronized(lockObjectFor(storeKey)) {
            val snapshots = loadSnapshots(storeKey)
            val existing = snapshots.lastOrNull { it.reportKey == rk } ?: return true
            if (existing != wrapped) return false
            // The list is loaded again here rather than reusing snapshots, and it is read once
            // more after the save to check the outcome.
            persistence.save(storeKey, loadSnapshots(storeKey).filter { it.reportKey != rk })
            return loadSnapshots(storeKey).none { it.reportKey == rk }
        }
    }

    override fun insertIfAbsentOrSame(
        snapshot: PlaybackProgressSnapshotBean,
        onConflict: (PlaybackProgressSnapshotBean) -> Unit,
    ): PlaybackProgressConditionalInsertOutcome {
        val wrapped = withReportKey(snapshot)
        val rk = wrapped?.reportKey
        // A bean that fails isValid() is reported as WRITE_FAILED as well, before any lock is
        // taken.
        if (rk == null || wrapped == null || !wrapped.isValid()) {
            return PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.WRITE_FAILED)
        }
        val storeKey = resolveStoreKey(wrapped.userId)
        synchronized(lockObjectFor(storeKey)) {
            return try {
                val snapshots = loadSnapshots(storeKey).toMutableList()
                val current = snapshots.lastOrNull { it.reportKey == rk }
                if (current != null) {
                    if (current == wrapped) {
                        PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.ALREADY_PRESENT)
                    } else {
                        // onConflict gets its own duplicate() of the stored entry and runs while
                        // the store monitor is held.
                        val conflict = current.duplicate()
                        onConflict(conflict.duplicate())
                        PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.CONFLICT, conflict)
                    }
                } else {
                    snapshots += wrapped
                    persistence.save(storeKey, snapshots)
                    // The insert counts only if reading back returns an entry equal to the bean;
                    // any other result, or any exception, gives WRITE_FAILED.
                    val after = loadSnapshots(storeKey).lastOrNull { it.reportKey == rk }
                    if (after == wrapped) {
                        PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.INSERTED)
                    } else {
                        PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.WRITE_FAILED)
                    }
                }
            } catch (_: Exception) {
                PlaybackProgressConditionalInsertOutcome(PlaybackProgressConditionalInsertResult.WRITE_FAILED)
            }
        }
    }

    override fun finalizeSuccessfulUpload(
        snapshot: PlaybackProgressSnapshotBean,
        currentSnapshot: PlaybackProgressSnapshotBean?,
    ): Boolean {
        val wrapped = withReportKey(snapshot) ?: return false
        val rk = wrapped.reportKey ?: return false
        val storeKey = resolveStoreKey(wrapped.userId)
        val wrappedBean = currentSnapshot?.let { withReportKey(it) }
        // A currentSnapshot that cannot be keyed, or that maps to another report key or another
        // store, rejects the call before locking.
        if (currentSnapshot != null && wrappedBean == null) return false
        if (wrappedBean != null && (wrappedBean.reportKey != rk || resolveStoreKey(wrappedBean.userId) != storeKey)) return false
        synchronized(lockObjectFor(storeKey)) {
            try {
                val snapshots = loadSnapshots(storeKey)
                val existing = snapshots.lastOrNull { it.reportKey == rk }
                // The registry must agree before anything is deleted; a false answer leaves the
                // list untouched.
                if (!v1ConflictRegistry().resolveConflict(storeKey, wrapped, wrappedBean, existing)) return false
                if (existing != null) {
                    // An entry equal to neither the uploaded snapshot nor currentSnapshot is kept,
                    // and the call returns false.
                    if (existing != wrapped && existing != wrappedBean) return false
                    persistence.save(storeKey, snapshots.filter { it.reportKey != rk })
                    return loadSnapshots(storeKey).none { it.reportKey == rk }
                }
                // No stored entry for the key counts as already finalized.
                return true
            } catch (_: Exception) {
                return false
            }
        }
    }

    // Replaces any stored entry for the key with this bean, adding it at the end of the list, and
    // returns true only if reading back returns an equal entry.
    override fun remove(snapshot: PlaybackProgressSnapshotBean): Boolean {
        val wrapped = withReportKey(snapshot) ?: return false
        val rk = wrapped.reportKey ?: return false
        if (!wrapped.isValid()) return false
        val storeKey = resolveStoreKey(wrapped.userId)
        synchronized(lockObjectFor(storeKey)) {
            val snapshots = loadSnapshots(storeKey)
                .filterNot { it.reportKey == rk }
                .toMutableList()
                .apply { add(wrapped) }
            persistence.save(storeKey, snapshots)
            val after = loadSnapshots(storeKey)
            val result = after.lastOrNull { it.reportKey == rk }
            return result == wrapped
        }
    }

    // key is resolved like a user id, so null or blank maps to the device or anonymous store.
    override fun <T> withV1ExclusiveLock(key: String?, block: () -> T): T {
        val storeKey = resolveStoreKey(key)
        synchronized(lockObjectFor(storeKey)) {
            v1ConflictRegistry().acquire(storeKey)
        }
        try {
            // block runs outside the monitor, so other calls on the same store key are not held
            // off by the monitor while it runs; release happens even if block throws.
            return block()
        } finally {
            synchronized(lockObjectFor(storeKey)) {
                v1ConflictRegistry().release(storeKey)
            }
        }
    }

    override fun get(reportKey: String): PlaybackProgressSnapshotBean? {
        // Reads from the current user's list, not from the user stored on any bean.
        val storeKey = currentUserId()
        synchronized(lockObjectFor(storeKey)) {
            return loadSnapshots(storeKey).lastOrNull { it.reportKey == reportKey }?.duplicate()
        }
    }

    override fun getAll(): List<PlaybackProgressSnapshotBean> {
        val storeKey = currentUserId()
        synchronized(lockObjectFor(storeKey)) {
            return loadSnapshots(storeKey).map { it.duplicate() }
        }
    }

    fun getForUser(userId: String?, reportKey: String): PlaybackProgressSnapshotBean? {
        val storeKey = resolveStoreKey(userId)
        synchronized(lockObjectFor(storeKey)) {
            return loadSnapshots(storeKey).lastOrNull { it.reportKey == reportKey }?.duplicate()
        }
    }

    companion object {
        private const val storeKeySuffix = "_playback_progress_v2"
        private const val sessionPrefix = "session|"

        /**
         * Shared by all store instances in the process; one lock per store key is added and none
         * is ever removed.
         */
        private val sessionLocks = mutableMapOf<String, Any>()

        private fun lockObjectFor(storeKey: String): Any {
            synchronized(sessionLocks) {
                return sessionLocks.getOrPut(storeKey) { Any() }
            }
        }

        private fun storeKeyFor(userId: String?): String {
            // "u42" gives "u42_playback_progress_v2"; a null or blank user with no usable device
            // id gives "anonymous_playback_progress_v2".
            return userId?.takeIf { it.isNotBlank() }?.let { "$it$storeKeySuffix" } ?: "${AppCache.getInstance().getDeviceId()?.takeIf { it.isNotBlank() } ?: "anonymous"}$storeKeySuffix"
        }

        @JvmStatic
        fun loadCurrentUserId(): String? {
            // A blank uuid is returned as null, which sends storeKeyFor to the device id fallback.
            return AppCache.getInstance().getUuid()?.takeIf { it.isNotBlank() }
        }
    }
}
