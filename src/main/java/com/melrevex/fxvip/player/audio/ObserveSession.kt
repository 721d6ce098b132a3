/*
 * Applies each session from the connector's flow to the activity, skipping null sessions.
 */
package com.melrevex.fxvip.player.audio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeSession(activity: AudioPlayerActivity) {
    AudioServiceConnector.sessionFlow.collectLatest { session ->
        session?.let { applySessionCollected(activity, it) }
    }
}
