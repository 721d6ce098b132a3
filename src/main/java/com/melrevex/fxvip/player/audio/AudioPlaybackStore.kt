/*
 * Saves the last audio course entry and, under a separate key, the current video ID in the default
 * preferences so playback can be restored later. save copies the entry into an AudioEntrySnapshot
 * stored as an object. load rebuilds an AudioCourseEntry from that snapshot, and clear removes
 * both keys.
 */
package com.melrevex.fxvip.player.audio

import android.content.Context
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.fxvip.player.audio.model.AudioCourseEntry

object AudioPlaybackStore {
    private const val KEY_ENTRY = "audio_playback_entry"
    private const val KEY_VIDEO_ID = "audio_playback_video_id"

    /**
     * Returns null when no snapshot is stored. The constructor arguments are positional, so their
     * order must match AudioCourseEntry. Adding a field means changing the snapshot, save and load
     * together. The last argument is always null because the snapshot does not hold it.
     */
    fun load(context: Context): AudioCourseEntry? {
        val snapshot =
            SPUtils.getInstance()
                .getObject(context, KEY_ENTRY, AudioEntrySnapshot::class.java)
                ?: return null
        return AudioCourseEntry(
            snapshot.courseId,
            snapshot.subjectId,
            snapshot.sectionUuid,
            snapshot.currentSectionUuid,
            snapshot.stageId,
            snapshot.chapterId,
            snapshot.sectionId,
            snapshot.directSchool,
            snapshot.sourceMold,
            snapshot.courseSectionIds,
            snapshot.viewCollection,
            snapshot.inCollectionMode,
            snapshot.allowCollection,
            snapshot.resourceId,
            snapshot.videoId,
            snapshot.videoName,
            snapshot.coverUrl,
            snapshot.audioText,
            null,
        )
    }

    fun save(
        context: Context,
        entry: AudioCourseEntry?,
    ) {
        // A null entry leaves any previously saved entry in place rather than clearing it.
        if (entry == null) return
        SPUtils.getInstance().putObject(
            context,
            KEY_ENTRY,
            AudioEntrySnapshot(
                courseId = entry.courseId,
                subjectId = entry.subjectId,
                sectionUuid = entry.sectionUuid,
                currentSectionUuid = entry.currentSectionUuid,
                stageId = entry.stageId,
                chapterId = entry.chapterId,
                sectionId = entry.sectionId,
                directSchool = entry.directSchool,
                sourceMold = entry.sourceMold,
                courseSectionIds = entry.courseSectionIds,
                viewCollection = entry.viewCollection,
                inCollectionMode = entry.inCollectionMode,
                allowCollection = entry.allowCollection,
                resourceId = entry.resourceId,
                videoId = entry.videoId,
                videoName = entry.videoName,
                coverUrl = entry.coverUrl,
                audioText = entry.audioText,
            ),
        )
    }

    /**
     * Only these two keys are removed. The play mode kept by AudioPlayModeStore in its own file is
     * not affected.
     */
    fun clear() {
        SPUtils.getInstance().remove(KEY_ENTRY)
        SPUtils.getInstance().remove(KEY_VIDEO_ID)
    }

    /**
     * 单独保存当前播放的视频 ID，空值不保存。
     */
    fun saveVideoId(videoId: String?) {
        // A null or blank ID is ignored, so the previously saved ID survives.
        if (videoId.isNullOrBlank()) return
        SPUtils.getInstance().putString(KEY_VIDEO_ID, videoId)
    }

    /**
     * A missing or blank stored value comes back as null, so callers get either null or a
     * non-blank ID.
     */
    fun getVideoId(): String? {
        return SPUtils.getInstance()
            .getString(KEY_VIDEO_ID, "")
            .takeIf { it.isNotBlank() }
    }
}
