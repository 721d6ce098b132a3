package com.melrevex.fxvip.player.audio.model

fun AudioCourseEntry.toPlayerCourseIdentifiers(): PlayerCourseIdentifiers {
    return PlayerCourseIdentifiers(
        courseId = courseId,
        subjectId = subjectId,
        stageId = stageId,
        chapterId = chapterId,
        sectionId = sectionId,
        directSchool = directSchool
    )
}

/**
 * allowPreview is taken from the entry's allowCollection.
 */
fun AudioCourseEntry.toSectionListRequest(): SectionListRequest {
    return SectionListRequest(
        courseId = courseId,
        subjectId = subjectId,
        currentSectionUuid = currentSectionUuid,
        directSchool = directSchool,
        allowPreview = allowCollection,
        courseSectionIds = courseSectionIds
    )
}

/**
 * The target section may differ from the entry's current section. Both the entry's viewCollection
 * and the override are passed on.
 */
fun AudioCourseEntry.toVideoInfoRequest(
    targetSectionUuid: String,
    projectId: String?,
    viewCollectionOverride: String?
): VideoInfoRequest {
    return VideoInfoRequest(
        sectionUuid = targetSectionUuid,
        projectId = projectId,
        identifiers = toPlayerCourseIdentifiers(),
        sourceMold = sourceMold,
        courseSectionIds = courseSectionIds,
        viewCollection = viewCollection,
        viewCollectionOverride = viewCollectionOverride
    )
}
