/*
 * Turns periodic audio positions into progress snapshots for upload. bindSession captures the ids,
 * resets the reporting baseline and the position mark, and starts a new session UUID, so it must
 * run before onProgress. onProgress feeds each position into the mark, either as a seek or as
 * normal progress. It returns a snapshot only when forced or when the position has moved far
 * enough since the last report.
 */
package com.melrevex.fxvip.player.audio

import com.melrevex.fxvip.player.audio.model.AudioPlaySession
import com.melrevex.fxvip.player.progress.PlaybackPositionHighWaterMark
import com.melrevex.fxvip.player.progress.PlaybackProgressSnapshotBean
import com.melrevex.fxvip.player.progress.PlaybackProgressV2Store
import com.melrevex.fxvip.utils.VideoPositionUploadUtil
import java.util.UUID
import kotlin.math.abs

/**
 * 音频课程播放进度追踪工具。
 *
 * 职责：
 * 1. [bindSession]：绑定播放会话，初始化所有上报所需的identifier快照。
 * 2. [onProgress]：接收当前进度，内部判断是否满足上报条件：
 *    - seeking=true：按拖动方式更新水位线。
 *    - seeking=false：提交进度。
 *    之后在 force 或与上次上报位置相差 >=5s 时返回快照。
 */
class AudioProgressTracker {
    private var courseId: String? = null
    private var lessonId: String? = null
    private var videoId: String? = null
    private var vid: String? = null
    private var userId: String? = null
    private var lastReportedPosition = -1
    private var sessionUuid: String = UUID.randomUUID().toString()
    private val highWaterMark = PlaybackPositionHighWaterMark()

    /**
     * Passing null clears every id, so onProgress returns null until a session is bound again; the
     * user id is loaded only when a session is present.
     */
    fun bindSession(session: AudioPlaySession?) {
        val entry = session?.entry
        userId = session?.let { PlaybackProgressV2Store.loadCurrentUserId() }
        // A non-blank value from the session's identifiers wins; otherwise the entry's value is
        // used.
        courseId = session?.identifiers?.courseId?.takeIf { it.isNotBlank() } ?: entry?.courseId
        lessonId =
            session?.identifiers?.subjectId?.takeIf { it.isNotBlank() } ?: entry?.subjectId
        // Unlike the other ids, a blank section UUID is kept here; only null falls back to the
        // entry.
        videoId = session?.currentSectionUuid ?: entry?.currentSectionUuid
        vid = session?.currentVideoId?.takeIf { it.isNotBlank() } ?: entry?.videoId

        // A value of -1 makes the first onProgress after binding report at once.
        lastReportedPosition = -1
        sessionUuid = UUID.randomUUID().toString()
        val bean = session?.currentItem?.videoInfo
        highWaterMark.reset((bean?.time ?: 0).toLong())
    }

    private fun hasRequiredFields(): Boolean =
        !courseId.isNullOrBlank() && !userId.isNullOrBlank() && !lessonId.isNullOrBlank() &&
                !videoId.isNullOrBlank() && !vid.isNullOrBlank()

    /**
     * Example: last reported 10000, position 14000 gives a distance of 4000 and no report; 15000
     * or 5000 gives a report, because the distance is absolute and backward moves count too.
     */
    private fun shouldReport(position: Int): Boolean {
        if (lastReportedPosition < 0)
            return true
        return abs(position - lastReportedPosition) >= MIN_UPLOAD_INTERVAL_MS
    }

    private fun buildSnapshot(): PlaybackProgressSnapshotBean =
        VideoPositionUploadUtil.buildSnapshot(
            userId,
            1,
            vid,
            "",
            highWaterMark.position,
            highWaterMark.highWaterMark,
            courseId,
            lessonId,
            videoId,
            highWaterMark.hasPending,
            sessionUuid
        )

    /**
     * 接收当前进度，内部判断是否上报，不满足条件时返回 null（调用方应跳过）。
     */
    fun onProgress(
        position: Int,
        duration: Int,
        force: Boolean = false,
        seeking: Boolean = false
    ): PlaybackProgressSnapshotBean? {
        if (!hasRequiredFields()) return null
        // While a pending mark exists, seeking calls produce a snapshot only when forced, and
        // neither the mark nor lastReportedPosition changes; normal progress commits it below.
        if (highWaterMark.hasPending && seeking) return if (force) buildSnapshot() else null
        // This check comes after the pending-seek branch, so forced seeking snapshots are built
        // even for an invalid position or duration.
        if (position < 0 || duration <= 0) return null
        if (seeking) {
            highWaterMark.update(position.toLong())
        } else {
            highWaterMark.commitPending(position.toLong())
        }
        if (force || shouldReport(position)) {
            // The baseline is the mark's position, not the raw argument, so later distances are
            // measured from what was actually reported.
            lastReportedPosition = highWaterMark.position.toInt()
            return buildSnapshot()
        }
        return null
    }

    companion object {
        private const val MIN_UPLOAD_INTERVAL_MS = 5_000
    }
}
