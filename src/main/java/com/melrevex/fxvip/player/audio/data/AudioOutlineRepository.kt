/*
 * Loads a course's detail from the API service, and returns null without making a request when the
 * course id is null or empty.
 */
package com.melrevex.fxvip.player.audio.data

import com.melrevex.common.base.BaseRepository
import com.melrevex.fxvip.api.getApiService
import com.melrevex.fxvip.bean.MyCourseDetailBean

class AudioOutlineRepository : BaseRepository() {

  suspend fun loadCourseDetail(courseId: String?): MyCourseDetailBean? {
    val resolvedCourseId = courseId?.takeIf(String::isNotEmpty) ?: return null
    return getApiService().getMyCourseDetail(resolvedCourseId).data
  }
}
