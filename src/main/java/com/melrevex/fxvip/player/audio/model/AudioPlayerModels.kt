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
 * In collection mode the list is the entry's collected sections (courseSectionIds).
 */
fun AudioCourseEntry.toSectionListRequest(): SectionListRequest {
    return SectionListRequest(
        courseId = courseId,
        subjectId = subjectId,
        sectionUuid = currentSectionUuid,
        directSchool = directSchool,
        inCollectionMode = inCollectionMode,
        sectionIdsForCollection = courseSectionIds
    )
}

/**
 * The target section may differ from the entry's current section. A view-collection override
 * replaces the entry's viewCollection.
 */
fun AudioCourseEntry.toVideoInfoRequest(
    targetSectionUuid: String,
    projectId: String?,
    viewCollectionOverride: String?
): VideoInfoRequest {
    return VideoInfoRequest(
        courseSectionUuid = targetSectionUuid,
        videoNo = projectId,
        identifiers = toPlayerCourseIdentifiers(),
        sourceMold = sourceMold,
        courseSectionIds = courseSectionIds,
        viewCollection = viewCollectionOverride ?: viewCollection,
        resourceId = resourceId
    )
}
