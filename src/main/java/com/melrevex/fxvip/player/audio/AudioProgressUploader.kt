/*
 * Forwards audio progress snapshots to PlaybackProgressUploadManager and keeps no state. Each
 * method passes its arguments unchanged, null beans included, to exactly one audio call: upload
 * caches, uploadNow reports, and uploadLater uses the report-and-release variant.
 */
package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean
import com.melrevex.fxvip.player.progress.PlaybackProgressTriggerReason
import com.melrevex.fxvip.player.progress.PlaybackProgressUploadManager

/**
 * 音频进度上报器（仅封装上报调用，不包含进度水位计算）。
 */
class AudioProgressUploader {
    fun upload(bean: PlaybackProgressSnapshotBean?) {
        PlaybackProgressUploadManager.cacheAudioProgress(bean)
    }

    fun uploadNow(
        bean: PlaybackProgressSnapshotBean?,
        reason: PlaybackProgressTriggerReason,
        force: Boolean
    ) {
        PlaybackProgressUploadManager.reportAudioProgress(
            bean,
            reason,
            force
        )
    }

    fun uploadLater(
        bean: PlaybackProgressSnapshotBean?,
        reason: PlaybackProgressTriggerReason,
        force: Boolean
    ) {
        PlaybackProgressUploadManager.reportAndReleaseAudioProgress(
            bean,
            reason,
            force
        )
    }
}
