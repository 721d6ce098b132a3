package com.melrevex.fxvip.player.audio

/**
 * 音频播放页入口快照。
 */
internal data class AudioEntrySnapshot(
    val courseId: String,
    val subjectId: String,
    val sectionUuid: String,
    val currentSectionUuid: String,
    val stageId: String? = null,
    val chapterId: String? = null,
    val sectionId: String? = null,
    val directSchool: String? = null,
    val sourceMold: String? = null,
    val courseSectionIds: String = "",
    val viewCollection: String = "",
    val inCollectionMode: Boolean = false,
    val allowCollection: Boolean = true,
    val resourceId: String? = null,
    val videoId: String? = null,
    val videoName: String,
    val coverUrl: String? = null,
    val audioText: String? = null
)
