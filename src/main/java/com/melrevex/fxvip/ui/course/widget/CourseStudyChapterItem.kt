/*
 * Draws one chapter row of a course-study list in Compose: a status icon, the chapter name and,
 * for audition chapters, a small label chip, optionally over a solid backdrop with a fading
 * gradient. CourseStudyChapterItem turns its isAudio and isAudition flags into a ChapterIconStatus
 * and passes it to CourseStudyChapterIcon. That icon is either a single audio image or a tinted
 * background drawable under an untinted foreground. LinearVerticalGradientWithBackground paints
 * the row's backdrop only when showGradient is set, and takes the row's size through
 * matchParentSize. Two previews render the icon states and a sample chapter.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.ui.compose.backgroundColor
import com.melrevex.fxvip.ui.compose.borderColor
import com.melrevex.fxvip.ui.compose.gradientColor
import com.melrevex.fxvip.ui.compose.surfaceColor
import com.melrevex.fxvip.utils.extensions.getColorCompose

/**
 * Solid background with a vertical gradient on top that fades [endColor] to transparent.
 */
@Composable
fun LinearVerticalGradientWithBackground(
    modifier: Modifier,
    startColor: Color = backgroundColor(),
    endColor: Color = gradientColor()
) {
    // Box draws its children in order, so the solid layer goes down first and the gradient sits on
    // top. Wherever the gradient turns transparent, startColor shows through.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize layers take the Box's size without adding to it, and the Box has no
        // other content. Its size therefore comes only from the caller's modifier, which must give
        // it real bounds.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(color = startColor)
        )
        // With no start or end offsets, verticalGradient spans the full height: endColor is fully
        // opaque at the top and alpha 0 at the bottom. Halfway down, endColor sits at roughly half
        // its alpha over startColor.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            endColor, endColor.copy(alpha = 0f)
                        )
                    )
                )
        )
    }
}

/**
 * Draws a 16dp icon for the given status. AUDIO uses one image as it is; every other status uses a
 * two-layer icon whose background layer is tinted by status.
 */
@Composable
fun CourseStudyChapterIcon(status: ChapterIconStatus) {
    if (status == ChapterIconStatus.AUDIO) {
        Image(
            painter = painterResource(id = R.drawable.icon_audio_video),
            contentDescription = null,
            modifier = Modifier.size(16.intToDp())
        )
    } else {
        // AUDIO never reaches this branch, so only the remaining statuses are sorted here.
        // AUDITION gets the yellow warning tint, and NORMAL or any other value falls to the theme
        // color.
        val tintColor = when (status) {
            ChapterIconStatus.AUDITION -> getColorCompose(R.color.warning_tip_yellow)
            else -> getColorCompose(R.color.color_theme)
        }

        // Only the lower drawable gets the ColorFilter. The foreground image is drawn over it in
        // its own colors, so the status changes only the background shape's color.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.icon_course_study_chapter_background),
                contentDescription = null,
                modifier = Modifier.size(16.intToDp()),
                colorFilter = ColorFilter.tint(tintColor)
            )
            Image(
                painter = painterResource(id = R.drawable.icon_course_study_chapter_foreground),
                contentDescription = null,
                modifier = Modifier.size(16.intToDp()),
            )
        }
    }
}

@Composable
@Preview
fun CourseStudyChapterIconPreView() {
    // Shows one icon of each of the three statuses side by side, so all three drawing paths can be
    // checked at once.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        CourseStudyChapterIcon(ChapterIconStatus.AUDIO)
        CourseStudyChapterIcon(ChapterIconStatus.AUDITION)
        CourseStudyChapterIcon(ChapterIconStatus.NORMAL)
    }
}

/**
 * Renders one chapter row, and reads only chapter.name from the bean. isAudition drives both the
 * icon choice and the label chip, while isAudio only changes the icon.
 */
@Composable
fun CourseStudyChapterItem(
    chapter: CourseStepBean.ChaptersBean,
    isAudition: Boolean = false,
    showGradient: Boolean = false,
    isAudio: Boolean = false,
) {
    // The Box wraps the Row, so the gradient's matchParentSize covers the whole row, padding
    // included.
    Box(contentAlignment = Alignment.TopStart) {
        // The gradient is emitted before the Row so that it is drawn beneath the icon and text.
        if (showGradient) {
            LinearVerticalGradientWithBackground(
                modifier = Modifier.matchParentSize()
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.intToDp(), vertical = 14.intToDp()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Audio takes precedence over audition
            val status = when {
                // Checked first, so a chapter that is both audio and audition gets the AUDIO icon.
                // With isAudio = true and isAudition = true, the icon is AUDIO, yet the chip below
                // still appears.
                isAudio -> ChapterIconStatus.AUDIO
                isAudition -> ChapterIconStatus.AUDITION
                else -> ChapterIconStatus.NORMAL
            }

            CourseStudyChapterIcon(status)

            Text(
                text = chapter.name,
                modifier = Modifier.padding(start = 6.intToDp()),
                style = TextStyle(
                    color = getColorCompose(R.color.color_title),
                    fontSize = 16.intToSp()
                )
            )

            // The chip tests isAudition directly, not the derived status, so it shows even when
            // the icon is AUDIO.
            if (isAudition) {
                // The Surface gives the label a rounded 4dp shape, a fill and a half-unit border.
                // Its size comes from the wrapped Text, which has no padding of its own.
                Surface(
                    modifier = Modifier.padding(start = 6.intToDp()),
                    shape = RoundedCornerShape(4.intToDp()),
                    color = surfaceColor(),
                    border = BorderStroke(0.5.toDp(), borderColor())
                ) {
                    Text(
                        text = stringResource(id = R.string.label_audition),
                        style = TextStyle(
                            fontSize = 10.intToSp(),
                        )
                    )
                }
            }
        }
    }
}

/**
 * Builds a sample chapter holding two sections of three course sections each. The row reads only
 * chapter.name, so the nested data does not change what is drawn.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF0F0F0)
fun CourseStudyChapterItemPreView() {
    val chapter = CourseStepBean.ChaptersBean()
    chapter.name = "志愿规划填报课程"

    // The nested lists are built bottom-up: course sections are filled first, attached to their
    // section, and the sections are then attached to the chapter.
    val sections = mutableListOf<CourseStepBean.ChaptersBean.SectionsBean>()
    val section1 = CourseStepBean.ChaptersBean.SectionsBean()
    section1.name = "热门专业"

    val courseSections = mutableListOf<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>()
    val courseSection1 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection1.name = "哲学类"
    courseSection1.publish_status = 1
    val video1 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video1.duration = 4100000
    courseSection1.setVideoResource(video1)
    courseSection1.setPercent("50")
    courseSection1.setMold(1)
    courseSections.add(courseSection1)

    val courseSection2 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection2.name = "经济学类"
    courseSection2.publish_status = 1
    val video2 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video2.duration = 4100000
    courseSection2.setVideoResource(video2)
    courseSection2.setPercent("0")
    courseSection2.setMold(1)
    courseSections.add(courseSection2)

    val courseSection3 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection3.name = "自然环境与工程学类"
    courseSection3.publish_status = 1
    val video3 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video3.duration = 4100000
    courseSection3.setVideoResource(video3)
    courseSection3.setPercent("0")
    courseSection3.setMold(1)
    courseSections.add(courseSection3)

    // Hands the filled list to the first section before the second section is built with its own
    // separate list.
    section1.course_sections = courseSections


    val section2 = CourseStepBean.ChaptersBean.SectionsBean()
    section2.name = "热门专业"

    val courseSections2 = mutableListOf<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>()
    val courseSection011 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection011.name = "哲学类"
    courseSection011.publish_status = 1
    val video011 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video011.duration = 4100000
    courseSection011.setVideoResource(video011)
    courseSection011.setPercent("50")
    courseSection011.setMold(1)
    courseSections2.add(courseSection011)

    val courseSection0122 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection0122.name = "经济学类"
    courseSection0122.publish_status = 1
    val video0122 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video0122.duration = 4100000
    courseSection0122.setVideoResource(video0122)
    courseSection0122.setPercent("0")
    courseSection0122.setMold(1)
    courseSections2.add(courseSection0122)

    val courseSection0123 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
    courseSection0123.name = "自然环境与工程学类"
    courseSection0123.publish_status = 1
    val video0123 = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
    video0123.duration = 4100000
    courseSection0123.setVideoResource(video0123)
    courseSection0123.setPercent("0")
    courseSection0123.setMold(1)
    courseSections2.add(courseSection0123)
    section2.course_sections = courseSections2
    sections.add(section1)
    sections.add(section2)

    chapter.sections = sections
    // With isAudition and showGradient set and isAudio left false, this shows the yellow-tinted
    // icon, the audition chip and the gradient backdrop together.
    CourseStudyChapterItem(chapter, isAudition = true, showGradient = true)
}
