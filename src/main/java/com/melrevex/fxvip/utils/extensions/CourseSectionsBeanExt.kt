/*
 * Derives what a course section shows from its fields: completion, learned percent, action label,
 * schedule text, handout icon and title color. The completion, percent and action helpers require
 * publish_status 1 and return false or null otherwise. The action and schedule helpers read
 * resource slots that assignResources fills.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.entity.MediaProg

/**
 * Completion needs percent to be exactly the string "100"; a value such as "100.0" does not count.
 */
fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.isLearnedComplete(): Boolean =
    isPublished() && percent == "100"

@Composable
fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.getContentTextColor(highLightUuid: String): Color {
    return if (uuid == highLightUuid) {
        getColorCompose(R.color.color_theme)
    } else {
        getColorCompose(R.color.color_title)
    }
}

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.getHandoutsIcon(): Int? {
    // No download progress gives null. PAUSE and WAITING share the downloading icon, and any
    // status not listed gets the plain download icon.
    return handoutsMediaProg?.let { prog ->
        when (prog.status) {
            MediaProg.Status.FINISH -> R.mipmap.ic_handouts_download_ok
            MediaProg.Status.ERROR -> R.mipmap.ic_handouts_download_error
            MediaProg.Status.LOADING -> R.mipmap.ic_handouts_downloading
            MediaProg.Status.PAUSE -> R.mipmap.ic_handouts_downloading
            MediaProg.Status.WAITING -> R.mipmap.ic_handouts_downloading
            else -> R.mipmap.ic_handouts_download
        }
    }
}

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.getLearnedPercentText(): String? =
    if (isPublished()) {
        // Zero in any numeric form, such as "0" or "0.0", gives null, as an empty percent does;
        // "35" gives the label ending "35%". percent must parse as a float here.
        if (percent.isNullOrEmpty() || percent.toFloat() == 0f) {
            null
        } else {
            "已学${percent}%"
        }
    } else {
        null
    }

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.getMoldActionLabel(): Pair<String, Int>? {
    if (!isPublished()) return null
    val hasReport = !answer_id.isNullOrEmpty()
    val hasExercise = testPaperResource != null
    val hasPaper = questionResource != null
    // Both molds choose by the same priority: an answer_id means a report, else a test paper
    // resource, else a question resource. Only the label text differs between them, and any other
    // mold gives null.
    return when (mold) {
        1 -> when {
            hasReport -> "查看报告" to R.mipmap.ic_check_report
            hasExercise -> "随堂测验" to R.mipmap.ic_exercise
            hasPaper -> "随堂练习" to R.mipmap.ic_paper
            else -> null
        }

        3 -> when {
            hasReport -> "查看报告" to R.mipmap.ic_check_report
            hasExercise -> "开始测验" to R.mipmap.ic_exercise
            hasPaper -> "开始练习" to R.mipmap.ic_paper
            else -> null
        }

        else -> null
    }
}

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.getScheduleText(): String? {
    return when (publish_status) {
        0 -> "未发布"
        1 -> when (mold) {
            1 -> videoResource?.let { resource ->
                TimeUtil.formatDuration(resource.duration)
            }

            2 -> liveResource?.run {
                // Drops the last three characters, so a start_time ending "19:30:00" ends "19:30".
                // The end takes the five characters before the last three, so an end_time ending
                // "21:00:00" gives "21:00"; this needs at least eight characters.
                val start = start_time?.substring(0, start_time.length - 3) ?: ""
                val endTime = end_time ?: ""
                val end = end_time?.substring(endTime.length - 8, endTime.length - 3) ?: ""
                "$start-$end"
            }

            else -> null
        }

        2 -> "${plan_time}发布"
        else -> null
    }
}

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.isPublished(): Boolean =
    publish_status == 1

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.needsReview(): Boolean =
    isCorrect_state && !isRead_state

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.isTrialNature(): Boolean =
    nature == 1

fun CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.assignResources() {
    if (resources.isNullOrEmpty()) return
    // Each slot takes the first resource of its type_id and keeps any value already set; unknown
    // type ids are skipped.
    resources.forEach {
        when (it.type_id) {
            0 -> {
                if (videoResource == null) videoResource = it
            }

            1 -> {
                if (handoutsResource == null) handoutsResource = it
            }

            2 -> {
                if (testPaperResource == null) testPaperResource = it
            }

            3 -> {
                if (liveResource == null) liveResource = it
            }

            4 -> {
                if (questionResource == null) questionResource = it
            }
        }
    }
}
