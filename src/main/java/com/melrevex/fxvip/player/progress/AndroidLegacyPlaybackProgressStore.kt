/*
 * Adapts the legacy progress store interface to VideoPositionUploadUtil. Each call passes the
 * application context and a user key that is fixed at construction; by default that key is the
 * current user id loaded from PlaybackProgressV2Store.
 */
package com.melrevex.fxvip.player.progress

import android.content.Context
import com.melrevex.fxvip.bean.UploadVideoBean
import com.melrevex.fxvip.utils.VideoPositionUploadUtil

class AndroidLegacyPlaybackProgressStore(
    context: Context,
    private val userKey: String? = PlaybackProgressV2Store.loadCurrentUserId(),
) : LegacyPlaybackProgressStore {

    private val appContext = context.applicationContext

    override fun removeIfSnapshotMatches(
        snapshot: PlaybackProgressSnapshotBean,
    ): Boolean = VideoPositionUploadUtil.removeIfSnapshotMatches(appContext, userKey, snapshot)

    override fun read(): UploadVideoBean? = VideoPositionUploadUtil.getUploadVideo(appContext, userKey)
}
