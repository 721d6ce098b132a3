/*
 * Moves one v1 playback-progress snapshot into the v2 store, with the whole step run under the v2
 * store's v1 lock for this namespace. The legacy bean is read, converted to a namespaced snapshot
 * and inserted only if absent or the same. v1 is cleared here only after an INSERTED or
 * ALREADY_PRESENT outcome, and only if it still matches the candidate.
 */
package com.melrevex.fxvip.player.progress

import com.melrevex.fxvip.bean.UploadVideoBean

/** v1→v2 迁移 owner；只有 v2 持久化成功后才清理 v1。 */
class PlaybackProgressV1Migrator(
    private val namespace: String?,
    private val legacyStore: LegacyPlaybackProgressStore,
    private val v2Store: PlaybackProgressMigrationStore,
    private val conflictRegistry: PlaybackProgressV1ConflictRegistry = v2Store.v1ConflictRegistry(),
) {

    init {
        // The check is by identity (===), so a registry built separately fails construction even
        // if it is equal.
        require(conflictRegistry === v2Store.v1ConflictRegistry()) {
            "迁移 guard、冲突登记与上传 finalizer 必须共享同一注册表"
        }
    }

    fun migrate(): PlaybackProgressMigrationResult {
        return v2Store.withV1ExclusiveLock(namespace) {
            migrateGuarded()
        }
    }

    private fun migrateGuarded(): PlaybackProgressMigrationResult {
        val legacySnapshot: UploadVideoBean = legacyStore.read()
            ?: return PlaybackProgressMigrationResult.EMPTY
        val candidate = PlaybackProgressSnapshotBean.fromUploadVideo(namespace, legacySnapshot)
            ?: return PlaybackProgressMigrationResult.INVALID
        // A snapshot without a reportKey counts the same as a failed conversion.
        if (candidate.reportKey == null) return PlaybackProgressMigrationResult.INVALID

        // On conflict v1 is kept; the registry gets clearLegacyIfSame to remove v1 later only if
        // unchanged.
        val outcome = v2Store.insertIfAbsentOrSame(candidate) { conflictingV2Snapshot ->
            conflictRegistry.registerConflict(
                legacySnapshot = candidate,
                currentSnapshot = conflictingV2Snapshot,
                clearLegacyIfSame = legacyStore::removeIfSnapshotMatches,
            )
        }.result

        return when (outcome) {
            PlaybackProgressConditionalInsertResult.INSERTED -> {
                resultAfterLegacyClear(candidate, PlaybackProgressMigrationResult.IMPORTED)
            }
            PlaybackProgressConditionalInsertResult.ALREADY_PRESENT -> {
                resultAfterLegacyClear(candidate, PlaybackProgressMigrationResult.ALREADY_IMPORTED)
            }
            // CONFLICT and WRITE_FAILED return without touching v1, so a later migrate() reads the
            // same legacy data again.
            PlaybackProgressConditionalInsertResult.CONFLICT ->
                PlaybackProgressMigrationResult.CONFLICT
            PlaybackProgressConditionalInsertResult.WRITE_FAILED ->
                PlaybackProgressMigrationResult.WRITE_FAILED
        }
    }

    private fun resultAfterLegacyClear(
        bean: PlaybackProgressSnapshotBean,
        result: PlaybackProgressMigrationResult,
    ): PlaybackProgressMigrationResult {
        // Even after a successful insert, the result becomes LEGACY_CLEAR_FAILED when
        // removeIfSnapshotMatches returns false.
        return if (legacyStore.removeIfSnapshotMatches(bean)) {
            result
        } else {
            PlaybackProgressMigrationResult.LEGACY_CLEAR_FAILED
        }
    }
}
