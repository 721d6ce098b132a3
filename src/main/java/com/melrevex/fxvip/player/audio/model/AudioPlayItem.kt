/*
 * Pairs one course section with its optional video info as a single audio playback item.
 */
package com.melrevex.fxvip.player.audio.model

import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.VideoInfoBean

data class AudioPlayItem(
    val courseSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
    val videoInfo: VideoInfoBean? = null
)
