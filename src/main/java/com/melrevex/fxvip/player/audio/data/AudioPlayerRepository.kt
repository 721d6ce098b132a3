/*
 * Wraps API service calls for the audio player: video info, progress upload, collect, cancel
 * collect and the section list. The upload and collect calls go through unwrapData and throw away
 * its value. The section list comes from one of two endpoints, chosen by request.hasSectionIds. On
 * the course-step path, every course section gets its resources assigned, then the chapter and
 * section tree is flattened into one list whose items point back to their chapter and section.
 */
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

  /**
   * The arguments are positional, so their order has to match the service signature. The result is
   * the response data and may be null.
   */
  suspend fun fetchVideoInfo(request: VideoInfoRequest): VideoInfoBean? {
    return getApiService().getVideoInfo(
      request.courseSectionUuid,
      request.videoNo,
      request.identifiers.subjectId,
      request.identifiers.stageId,
      request.identifiers.chapterId,
      request.identifiers.sectionId,
      request.sourceMold,
      request.identifiers.courseId,
      request.identifiers.directSchool,
      request.courseSectionIds,
      request.viewCollection,
      request.resourceId,
    ).data
  }

  /**
   * A null source is sent as an empty string.
   */
  suspend fun uploadVideoProgress(
    courseId: String?,
    chapterId: String?,
    courseSectionUuid: String?,
    body: VideoBody?,
    source: String?,
  ) {
    // The unwrapped value is not used here. The sensors headers and the token take the
    // service's defaults (null).
    getApiService().uploadVideoTime(
        courseId,
        chapterId,
        courseSectionUuid,
        body,
        null,
        null,
        source ?: "",
        null,
      ).unwrapData()
  }

  suspend fun postCollect(body: CollectBody) {
    getApiService().collectCourse(null, null, body).unwrapData()
  }

  suspend fun cancelCollect(request: CancelCollectRequest) {
    getApiService().cancelCollect(
        null,
        null,
        request.courseId,
        request.chapterId,
        request.sectionId,
        request.courseSectionUuid,
        request.subjectId,
        request.school,
      ).unwrapData()
  }

  suspend fun fetchSectionList(
    request: SectionListRequest,
  ): List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> {
    // With section ids, the politics-videos endpoint returns the list directly, and null data
    // becomes an empty list.
    return if (request.hasSectionIds) {
      getApiService().getPoliticsVideos(
        request.courseId,
        request.subjectId,
        request.sectionIdsForCollection,
      ).data.orEmpty()
    } else {
      // 先为每个小节分配资源，再展平为列表
      getApiService().getCourseStepNoStage(
        request.courseId,
        request.subjectId,
      ).data?.apply {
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
    // Null data or an empty chapter list returns an empty list early.
    val chapters = this?.chapters.orEmpty()
    if (chapters.isEmpty()) return emptyList()
    return buildList {
      chapters.forEach { chaptersBean ->
        chaptersBean.sections.orEmpty().forEach { sectionsBean ->
          sectionsBean.course_sections.orEmpty().forEach { courseSectionBean ->
            courseSectionBean.chaptersBean = chaptersBean
            courseSectionBean.sectionsBean = sectionsBean
            add(courseSectionBean)
          }
        }
      }
    }
  }
}
