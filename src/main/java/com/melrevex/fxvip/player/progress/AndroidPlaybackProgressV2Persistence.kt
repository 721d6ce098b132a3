/*
 * Persists each user's list of progress snapshots through KVDataPersistenceUtils, with the
 * username hash used directly as the storage key. load turns a null read into an empty list, and
 * save overwrites the entry with the whole list.
 */
package com.melrevex.fxvip.player.progress

import com.melrevex.common.commonutils.KVDataPersistenceUtils

internal object AndroidPlaybackProgressV2Persistence : PlaybackProgressV2Persistence {
    override fun load(usernameHash: String): List<PlaybackProgressSnapshotBean> {
        return KVDataPersistenceUtils.readList(
            KVDataPersistenceUtils.persistance,
            usernameHash,
            PlaybackProgressSnapshotBean::class.java,
        ) ?: emptyList()
    }

    override fun save(usernameHash: String, snapshots: List<PlaybackProgressSnapshotBean>) {
        KVDataPersistenceUtils.writeObject(
            KVDataPersistenceUtils.persistance,
            usernameHash,
            snapshots,
        )
    }
}
