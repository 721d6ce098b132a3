/*
 * Gson type token for a list of OfflineCourseProgressBean, keeping the element type erased at
 * runtime.
 */
package com.melrevex.fxvip.ui.course.activity

import com.melrevex.fxvip.bean.OfflineCourseProgressBean
import com.google.gson.reflect.TypeToken

class PlayTorlevoVideoLandscapeActivityOnUploadVideoFailOfflineCourseProgressBeanList1 : TypeToken<List<OfflineCourseProgressBean>>() {
}
