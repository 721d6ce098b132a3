package com.melrevex.fxvip.player.progress

import com.melrevex.common.commonutils.KVDataPersistenceUtils

/**
 * Key-value persistence where each storage key holds one list of snapshots.
 */
private object AndroidPlaybackProgressV2Persistence : PlaybackProgressV2Persistence {
    override fun loadData(storageKey: String): List<PlaybackProgressSnapshotBean> {
        // A null read result becomes an empty list, so callers never see null.
        return KVDataPersistenceUtils.readList(
            KVDataPersistenceUtils.persistance,
            storageKey,
            PlaybackProgressSnapshotBean::class.java,
        ) ?: emptyList()
    }

    override fun saveData(storageKey: String, snapshots: List<PlaybackProgressSnapshotBean>) {
        KVDataPersistenceUtils.writeObject(
            KVDataPersistenceUtils.persistance,
            storageKey,
            snapshots,
        )
    }
}
