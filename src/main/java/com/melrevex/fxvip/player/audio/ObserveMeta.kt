/*
 * Applies each meta value from the connector's flow to the activity, nulls included.
 */
package com.melrevex.fxvip.player.audio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeMeta(activity: AudioPlayerActivity) {
    AudioServiceConnector.metaFlow.collectLatest { meta ->
        applyMetaCollected(activity, meta)
    }
}
