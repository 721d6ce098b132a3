/*
 * Immutable snapshot of an audio course being played: the entry it came from, the playlist and the
 * index now playing. Derived properties read the item at currentIndex and fall back to the entry's
 * own values when that item or its video info is missing. Navigation only lands on items whose
 * section has publish_status 1 and skips the rest. withVideoInfo returns a new session with one
 * item's video info replaced and that index made current, and toCourseEntry folds the current item
 * back into an AudioCourseEntry.
 */
package com.melrevex.fxvip.player.audio.model

import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.VideoInfoBean

data class AudioPlaySession(
    val entry: AudioCourseEntry,
    val identifiers: PlayerCourseIdentifiers,
    val playlist: List<AudioPlayItem>,
    val currentIndex: Int = 0,
    val allowCollection: Boolean = false,
    val sourceMold: String? = null,
    val courseSectionIds: String = "",
    val viewCollection: String = ""
) {
    /**
     * getOrNull turns an out-of-range currentIndex, including any index into an empty playlist,
     * into null, so the properties below fall back instead of throwing.
     */
    val currentItem: AudioPlayItem?
        get() = playlist.getOrNull(currentIndex)

    val currentSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?
        get() = currentItem?.courseSection

    val currentSectionUuid: String?
        get() = currentSection?.uuid

    val currentSectionName: String
        get() = currentSection?.name ?: entry.videoName

    /**
     * Loaded video info wins; otherwise the id comes from the section's own videoResource.
     */
    val currentVideoId: String?
        get() = currentItem?.videoInfo?.video_id ?: currentSection?.videoResource?.video_id

    /**
     * A blank cover counts as missing, so "" falls back to entry.coverUrl; audioText below has no
     * such blank check.
     */
    val coverUrl: String?
        get() = currentItem?.videoInfo?.cover?.takeIf { it.isNotBlank() } ?: entry.coverUrl

    val audioText: String?
        get() = currentItem?.videoInfo?.audio_text ?: entry.audioText

    /**
     * Unpublished neighbours do not count: with statuses [1,0,0] and currentIndex 0, hasNext is
     * false.
     */
    fun hasPrevious(): Boolean = findPreviousPublishedIndex(currentIndex - 1) != null

    fun hasNext(): Boolean = findNextPublishedIndex(currentIndex + 1) != null

    // Searches away from the current index first, falling back to the other direction.
    fun nearestPublishedIndex(position: Int): Int? {
        if (playlist.isEmpty() || position !in playlist.indices) return null
        if (playlist[position].courseSection.isPublished()) return position
        // With statuses [1,0,1], position 1 gives 2 when currentIndex is 0, but gives 0 when
        // currentIndex is 2.
        return if (position >= currentIndex) {
            findNextPublishedIndex(position + 1) ?: findPreviousPublishedIndex(position - 1)
        } else {
            findPreviousPublishedIndex(position - 1) ?: findNextPublishedIndex(position + 1)
        }
    }

    fun withVideoInfo(
        index: Int,
        videoInfo: VideoInfoBean? = null,
        allowCollection: Boolean? = null
    ): AudioPlaySession {
        // An out-of-range index returns this session unchanged, and null arguments keep the
        // existing values.
        if (index !in playlist.indices) return this
        val mutablePlaylist = playlist.toMutableList()
        val currentItem = mutablePlaylist[index]
        mutablePlaylist[index] = currentItem.copy(
            videoInfo = videoInfo ?: currentItem.videoInfo
        )
        return copy(
            playlist = mutablePlaylist,
            currentIndex = index,
            allowCollection = allowCollection ?: this.allowCollection
        )
    }

    fun toCourseEntry(): AudioCourseEntry {
        // Chapter and section fields come from the current leaf section's parents, keeping the old
        // value where a parent or its field is null.
        val updatedParams = entry.paramsInfo?.copy()?.also { params ->
            val leafSection = currentSection
            if (leafSection != null) {
                params.courseSectionsBean = leafSection
                params.chapterId = leafSection.chaptersBean?.uuid ?: params.chapterId
                params.chapterName = leafSection.chaptersBean?.name ?: params.chapterName
                params.sectionId = leafSection.sectionsBean?.uuid ?: params.sectionId
                params.sectionName = leafSection.sectionsBean?.name ?: params.sectionName
            }
        }
        return entry.copy(
            currentSectionUuid = currentSectionUuid ?: entry.currentSectionUuid,
            allowCollection = allowCollection,
            videoId = currentVideoId,
            videoName = currentSectionName,
            coverUrl = coverUrl,
            audioText = audioText,
            paramsInfo = updatedParams ?: entry.paramsInfo
        )
    }

    fun findNextPublishedIndex(start: Int): Int? {
        if (playlist.isEmpty()) return null
        // A negative start scans from 0, and a start past the end gives null.
        for (index in start.coerceAtLeast(0) until playlist.size) {
            if (playlist[index].courseSection.isPublished()) return index
        }
        return null
    }

    fun findPreviousPublishedIndex(start: Int): Int? {
        if (playlist.isEmpty()) return null
        // A start past the end scans from the last item, and a negative start gives null.
        for (index in start.coerceAtMost(playlist.lastIndex) downTo 0) {
            if (playlist[index].courseSection.isPublished()) return index
        }
        return null
    }

    fun findFirstPublishedIndex(): Int? = findNextPublishedIndex(0)

    fun lastPublishedIndex(): Int? = findPreviousPublishedIndex(playlist.lastIndex)

    /**
     * A null section counts as unpublished.
     */
    private fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean?.isPublished(): Boolean {
        return this?.publish_status == 1
    }
}
