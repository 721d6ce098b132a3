/*
 * Holds the parameters for a section-list request. hasSectionIds is true only when
 * sectionIdsForCollection contains non-blank text, whatever inCollectionMode is.
 */
package com.melrevex.fxvip.player.audio.model

data class SectionListRequest(
    val courseId: String,
    val subjectId: String,
    val sectionUuid: String,
    val directSchool: String?,
    val inCollectionMode: Boolean,
    val sectionIdsForCollection: String
) {
    /**
     * 是否包含章节ID
     */
    val hasSectionIds get() = sectionIdsForCollection.isNotBlank()
}
