package com.melrevex.fxvip.player.audio.data

import com.melrevex.common.base.BaseRepository
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.VideoInfoBean
import com.melrevex.fxvip.bean.body.CollectBody
import com.melrevex.fxvip.bean.body.VideoBody
import com.melrevex.fxvip.player.audio.model.CancelCollectRequest
import com.melrevex.fxvip.player.audio.model.SectionListRequest
import com.melrevex.fxvip.player.audio.model.VideoInfoRequest
import com.melrevex.fxvip.utils.extensions.assignResources
import com.melrevex.fxvip.utils.extensions.unwrapData

class AudioPlayerRepository : BaseRepository() {

  suspend fun fetchVideoInfo(request: VideoInfoRequest): VideoInfoBean? {
    return getApiService().getVideoInfo(
      request.courseSectionUuidCopy,
      request.videoNoCopy,
      request.identifiersCopy.subjectId,
      request.identifiersCopy.sectionId,
      request.identifiersCopy.chapterId,
      request.identifiersCopy.school,
      request.sourceMoldCopy,
      request.identifiersCopy.courseId,
      request.identifiersCopy.courseType,
      request.courseSectionIdsCopy,
      request.viewCollectionCopy,
      request.resourceIdCopy,
    ).data
  }

  suspend fun uploadVideoProgress(
    courseId: String?,
    chapterId: String?,
    courseSectionUuid: String?,
    body: VideoBody?,
    source: String?,
  ) {
    // The unwrapped value is not used here.
    unwrapData(
      getApiService().uploadVideoProgress(
        courseId,
        chapterId,
        courseSectionUuid,
        body,
        null,
        null,
        source ?: "",
      )
    )
  }

  suspend fun postCollect(body: CollectBody) {
    unwrapData(getApiService().postCollect(body = body))
  }

  suspend fun cancelCollect(request: CancelCollectRequest) {
    unwrapData(
      getApiService().cancelCollect(
        courseId = request.courseIdValue,
        chapterId = request.chapterIdValue,
        sectionId = request.sectionIdValue,
        courseSectionUuid = request.courseSectionUuidValue,
        subjectId = request.subjectIdValue,
        school = request.schoolValue,
      )
    )
  }

  suspend fun fetchSectionList(
    request: SectionListRequest,
  ): List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> {
    // Collection mode returns the items as the server sends them, without assigned resources or
    // chapter and section links. Null data gives an empty list.
    return if (request.hasSectionIds()) {
      getApiService().getPoliticsVideos(
        request.courseIdCopy,
        request.subjectIdCopy,
        request.sectionIdsForCollectionCopy,
      ).data.orEmpty()
    } else {
      // 先为每个小节分配资源，再展平为列表
      getApiService().getCourseStepNoStage(
        request.courseIdCopy,
        request.subjectIdCopy,
      ).data?.apply {
        // Resources are assigned to the same objects that are flattened next. When data is null,
        // this is skipped and the result is an empty list.
        chapters.orEmpty().forEach { chaptersBean ->
          chaptersBean.sections.orEmpty().forEach { sectionsBean ->
            sectionsBean.course_sections.orEmpty().forEach { courseSectionBean ->
              courseSectionBean.assignResources()
            }
          }
        }
      }.flattenCourseSections()
    }
  }

  // 展平所有章节下的小节，并回填所属章、节
  private fun CourseStepBean?.flattenCourseSections(): List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> {
    val chapters = this?.chapters.orEmpty()
    if (chapters.isEmpty()) return emptyList()
    return buildList {
      chapters.forEach { chaptersBean ->
        chaptersBean.sections.orEmpty().forEach { sectionsBean ->
          sectionsBean.course_sections.orEmpty().forEach { courseSectionBean ->
            courseSectionBean.chaptersBean = chaptersBean
            courseSectionBean.sectionsBean = sectionsBean
            // The list keeps the chapter, then section, then course-section order.
            add(courseSectionBean)
          }
        }
      }
    }
  }
}
