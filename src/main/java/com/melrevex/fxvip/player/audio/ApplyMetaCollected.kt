package com.melrevex.fxvip.player.audio

/**
 * Meta may be null, and updateMeta receives nulls as well.
 */
internal fun applyMetaCollected(activity: AudioPlayerActivity, meta: TorlevoAudioService.AudioMeta?) {
    activity.updateMeta(meta)
}
