/*
 * Groups the inputs for a video-info request for one course section. Only resourceId has a default
 * (null), and videoNo and sourceMold may also be null.
 */
package com.melrevex.fxvip.player.audio.model

data class VideoInfoRequest(
    // 视频UUID
    val courseSectionUuid: String,

    val videoNo: String?,

    val identifiers: PlayerCourseIdentifiers,

    val sourceMold: String?,

    val courseSectionIds: String,

    val viewCollection: String,

    // 资源id
    val resourceId: String? = null,
)
