/*
 * Bundles nullable course, chapter, section, subject and school identifiers as one value.
 */
package com.melrevex.fxvip.player.audio.model

data class CancelCollectRequest(
    val courseId: String?,
    val chapterId: String?,
    val sectionId: String?,
    val courseSectionUuid: String?,
    val subjectId: String?,
    val school: String?
)
