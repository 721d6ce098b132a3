package com.melrevex.fxvip.player.progress

interface PlaybackProgressSnapshotStore {
    /**
     * Saves currentSnapshot if one is given, otherwise the uploaded snapshot. Always returns true,
     * whatever save returns.
     */
    fun finalizeSuccessfulUpload(
        snapshot: PlaybackProgressSnapshotBean,
        currentSnapshot: PlaybackProgressSnapshotBean? = null
    ): Boolean {
        // The result of saving is not reported; the upload itself already succeeded.
        save(currentSnapshot ?: snapshot)
        return true
    }

    fun save(snapshot: PlaybackProgressSnapshotBean): Boolean

    fun remove(snapshot: PlaybackProgressSnapshotBean): Boolean

    fun get(reportKey: String): PlaybackProgressSnapshotBean?

    fun getAll(): List<PlaybackProgressSnapshotBean>
}
