/*
 * Course and subject ids are required; stage, chapter, section and school ids default to null.
 */
package com.melrevex.fxvip.player.audio.model

data class PlayerCourseIdentifiers(
    val courseId: String,
    val subjectId: String,
    val stageId: String? = null,
    val chapterId: String? = null,
    val sectionId: String? = null,
    val directSchool: String? = null
)
