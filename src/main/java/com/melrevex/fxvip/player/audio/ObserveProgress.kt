/*
 * Applies connector progress through collectLatest, so a newer value cancels any unfinished apply.
 */
package com.melrevex.fxvip.player.audio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeProgress(activity: AudioPlayerActivity) {
    AudioServiceConnector.progressFlow.collectLatest { progress ->
        applyProgressCollected(activity, progress)
    }
}
