/*
 * Hands each collected play session, never null here, to the activity's applySession.
 */
package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.player.audio.model.AudioPlaySession

internal fun applySessionCollected(activity: AudioPlayerActivity, session: AudioPlaySession) {
    activity.applySession(session)
}
