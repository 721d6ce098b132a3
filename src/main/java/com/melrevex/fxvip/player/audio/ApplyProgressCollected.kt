/*
 * Forwards each collected playback progress value to the activity's applyProgress.
 */
package com.melrevex.fxvip.player.audio

internal fun applyProgressCollected(activity: AudioPlayerActivity, progress: TorlevoAudioPlayer.Progress) {
    activity.applyProgress(progress)
}
