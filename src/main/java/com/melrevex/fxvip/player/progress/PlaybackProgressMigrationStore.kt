/*
 * Extends the snapshot store with a conditional insert that reports conflicts. It adds a V1 lock
 * hook, whose default just runs the block without locking, and a shared V1 conflict registry.
 */
package com.melrevex.fxvip.player.progress

interface PlaybackProgressMigrationStore : PlaybackProgressSnapshotStore {
    fun insertIfAbsentOrSame(
        snapshot: PlaybackProgressSnapshotBean,
        onConflict: (PlaybackProgressSnapshotBean) -> Unit = {},
    ): PlaybackProgressConditionalInsertOutcome

    fun <T> withV1ExclusiveLock(
        key: String?,
        block: () -> T,
    ): T = block()

    fun v1ConflictRegistry(): PlaybackProgressV1ConflictRegistry =
        PlaybackProgressV1ConflictRegistry.instance
}
