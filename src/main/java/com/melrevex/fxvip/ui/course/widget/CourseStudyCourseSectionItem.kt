/*
 * Renders one course-section row in a course outline as Compose UI, with a vertical timeline line
 * on the left and a clickable card on the right. The caller supplies the section data, a display
 * sort string, the row's position flags (isTop/isTail), the outline type and the audio play state,
 * and this code derives corner shapes, paddings and which sub-rows appear from those flags. The
 * timeline is drawn by CourseSectionTimelineDecorator, which fills the row's height because the
 * outer Row measures at IntrinsicSize.Min. Text and icon colours all go through selectableColor,
 * so a selected section is highlighted consistently. The preview functions at the end render
 * sample sections in several states.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.IntrinsicSize

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melrevex.common.utils.ComposeScreenUtil.initScale
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.ui.compose.DividerColor
import com.melrevex.fxvip.ui.compose.ItemBackgroundColor
import com.melrevex.fxvip.ui.compose.TextPrimaryColor
import com.melrevex.fxvip.ui.compose.TextSecondaryColor
import com.melrevex.fxvip.ui.compose.SelectedTextColor
import com.melrevex.fxvip.ui.compose.CardBackgroundColor
import com.melrevex.fxvip.ui.course.fragment.OutlineNewFragment.OutlineType
import com.melrevex.fxvip.utils.extensions.getLearnedPercentText
import com.melrevex.fxvip.utils.extensions.getScheduleText
import com.melrevex.fxvip.utils.extensions.isLearnedComplete
import com.melrevex.fxvip.widget.compose.DashedDivider

/**
 * Draws a single vertical line in the divider colour down the full height of its canvas, used as
 * the left-hand timeline beside each section row.
 */
@Composable
fun CourseSectionTimelineDecorator(modifier: Modifier = Modifier) {
    val timelineColor = DividerColor()
    Canvas(modifier = modifier) {
        // Converts the half-dp stroke to pixels inside the draw scope so the stroke width tracks
        // the canvas density.
        val lineWidth = 0.5.toDp().toPx()
        // Subtracts half the stroke from the centre, so a canvas 12px wide with a 2px stroke gives
        // centerX = 6 - 1 = 5.
        val centerX = size.width / 2 - lineWidth / 2

        drawLine(
            color = timelineColor,
            start = Offset(centerX, 0f),
            end = Offset(centerX, size.height),
            strokeWidth = lineWidth
        )
    }
}

/**
 * Lays out one section card whose corners and outer spacing depend on its place in the group, and
 * reports taps through onCourseSectionClick with the same courseSection instance. When isTop and
 * isTail are both true the card is rounded on all four corners as a one-item group, and otherwise
 * only the top or bottom pair is rounded. type decides whether the schedule and learned-progress
 * rows or a plain spacer follow the title, and audioPlayState swaps the sort label for an
 * animation.
 */
@Composable
fun CourseStudyCourseSectionItem(
    courseSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean,
    courseSectionSort: String,
    isTop: Boolean = false,
    isTail: Boolean = false,
    type: OutlineType? = OutlineType.Home,
    onCourseSectionClick: (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) -> Unit,
    isHasTimeLine: Boolean = false,
    audioPlayState: AudioPlayState? = AudioPlayState.None
) {
    // Only OutlineType.Detail sets this flag; a null type leaves it false, like Home.
    val isShowProgressInfo = type == OutlineType.Detail
    // The branch order matters: the combined isTop && isTail case has to be tested first, or a
    // single-item group would take the isTop branch and lose its bottom rounding.
    val shape = when {
        isTop && isTail -> RoundedCornerShape(12.intToDp())
        isTop -> RoundedCornerShape(
            topStart = 12.intToDp(),
            topEnd = 12.intToDp(),
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

        isTail -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 12.intToDp(),
            bottomEnd = 12.intToDp()
        )

        else -> RectangleShape
    }
    // The first and last rows of a group get 4dp of extra inner padding, and middle rows get none,
    // so the rows stack flush.
    val paddingTop = if (isTop) 4.intToDp() else 0.intToDp()
    val paddingBottom = if (isTail) 4.intToDp() else 0.intToDp()

    // Uses IntrinsicSize.Min height so children asking for fillMaxHeight, like the timeline
    // decorator, stretch to the tallest content instead of to unbounded height.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 21.intToDp(),
                end = 16.intToDp()
            )
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When isHasTimeLine is true the line stops 18dp short of the bottom, the same 18dp the
        // tail card's Surface uses as bottom padding.
        CourseSectionTimelineDecorator(
            Modifier
                .width(6.intToDp())
                .padding(bottom = if (isHasTimeLine) 18.intToDp() else 0.intToDp())
                .fillMaxHeight()
        )
        // The outer card-coloured surface rounds only its bottom corners, and only on the tail
        // row, so consecutive rows read as one continuous card.
        Surface(
            modifier = Modifier
                .weight(1f)
                .padding(start = 11.intToDp())
                .padding(bottom = if (isTail) 18.intToDp() else 0.intToDp()),
            shape = if (isTail) RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 12.intToDp(),
                bottomEnd = 12.intToDp()
            ) else RectangleShape,
            color = CardBackgroundColor()
        ) {
            // The inner surface is inset 12dp from the card on each side and takes the
            // position-dependent shape computed above, painting the item background over the card
            // colour.
            Surface(
                modifier = Modifier.padding(
                    start = 12.intToDp(),
                    end = 12.intToDp(),
                    bottom = if (isTail) 14.intToDp() else 0.intToDp()
                ), shape = shape,
                color = ItemBackgroundColor()
            ) {
                // The interaction source is remembered so it survives recomposition; it is passed
                // with a null indication, so taps show no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Column(
                    Modifier
                        .padding(top = paddingTop, bottom = paddingBottom)
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            onCourseSectionClick(courseSection)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        Modifier.padding(
                            start = 12.intToDp(),
                            top = 10.intToDp(),
                            end = 12.intToDp()
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An animation replaces the sort label for both Playing and Paused; None
                        // and a null state both fall to the else branch and show
                        // courseSectionSort.
                        if (audioPlayState == AudioPlayState.Playing || audioPlayState == AudioPlayState.Paused) {
                            // The Lottie composition is loaded from the raw resource and
                            // remembered, so it is not reparsed on each recomposition.
                            val composition by
                                rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sign_audio_playing))
                            // The animation advances only while the state is Playing, so Paused
                            // holds the current frame; IterateForever keeps it looping during
                            // playback.
                            val progress by animateLottieCompositionAsState(
                                composition,
                                isPlaying = audioPlayState == AudioPlayState.Playing,
                                iterations = LottieConstants.IterateForever
                            )
                            // Progress is passed as a lambda so only the animation's drawing reads
                            // the changing value on each frame.
                            LottieAnimation(
                                composition, { progress },
                                modifier = Modifier
                                    .size(18.intToDp())
                                    .padding(top = 2.intToDp())
                            )
                        } else {
                            Text(
                                courseSectionSort,
                                Modifier.padding(top = 2.intToDp()),
                                style = TextStyle(
                                    color = selectableColor(courseSection.isSelect, TextPrimaryColor()),
                                    fontSize = 14.intToSp(),
                                    lineHeight = 20.intToDp().nonScaleSp()
                                )
                            )
                        }

                        // name is force-unwrapped with !!, so a section whose name is null throws
                        // when this row composes.
                        Text(
                            courseSection.name!!,
                            Modifier.padding(
                                start = 8.intToDp(),
                                top = 2.intToDp()
                            ),
                            style = TextStyle(
                                color = selectableColor(courseSection.isSelect, TextPrimaryColor()),
                                fontSize = 14.intToSp(),
                                lineHeight = 20.intToDp().nonScaleSp()
                            )
                        )
                    }
                    // The schedule line and learned-progress info are composed only when type is
                    // not Detail.
                    if (!isShowProgressInfo) {
                        Row(
                            Modifier.padding(
                                start = 47.5.toDp(),
                                top = 4.intToDp(),
                                end = 12.intToDp()
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null schedule text shows as an empty string, so the row still
                            // takes its height.
                            Text(
                                text = courseSection.getScheduleText() ?: "",
                                style = TextStyle(
                                    color = selectableColor(courseSection.isSelect, TextSecondaryColor()),
                                    fontSize = 12.intToSp(),
                                    lineHeight = 16.5.toDp().nonScaleSp()
                                )
                            )
                            // The learned text is read once here and reused both to decide whether
                            // progress shows and as the label text.
                            val learnedValue = courseSection.getLearnedPercentText()
                            // Progress shows only when the learned text is non-empty and the type
                            // is Home or AudioDetail. For example, a Home row with non-empty
                            // learned text shows progress, while a null type still gets the
                            // schedule text but no progress.
                            if (!learnedValue.isNullOrEmpty() && (type == OutlineType.Home || type == OutlineType.AudioDetail)) {
                                // A completed section shows the fixed completion label in place of
                                // the icon and percentage.
                                if (courseSection.isLearnedComplete()) {
                                    Text(
                                        "已学完",
                                        Modifier.padding(start = 2.intToDp()),
                                        style = TextStyle(
                                            color = selectableColor(courseSection.isSelect, TextSecondaryColor()),
                                            fontSize = 12.intToSp(),
                                            lineHeight = 16.5.toDp().nonScaleSp()
                                        )
                                    )

                                } else {
                                    // The progress icon is tinted with the same selectable
                                    // secondary colour as the text beside it, so selection
                                    // recolours both.
                                    Image(
                                        painterResource(R.drawable.icon_course_study_section_progress),
                                        null,
                                        Modifier
                                            .padding(
                                                start = 8.intToDp(),
                                                top = 2.5.toDp()
                                            )
                                            .size(12.intToDp()),
                                        contentScale = ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(selectableColor(courseSection.isSelect, TextSecondaryColor()))
                                    )
                                    Text(
                                        learnedValue,
                                        Modifier.padding(start = 2.intToDp()),
                                        style = TextStyle(
                                            color = selectableColor(courseSection.isSelect, TextSecondaryColor()),
                                            fontSize = 12.intToSp(),
                                            lineHeight = 16.5.toDp().nonScaleSp()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The 0.5-high box is always composed, so each row keeps the same 12dp top gap
                    // and height whether or not the dashed line is drawn inside it.
                    Box(
                        Modifier
                            .padding(
                                start = 47.5.toDp(),
                                top = 12.intToDp(),
                                end = 12.intToDp()
                            )
                            .height(0.5.toDp())
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The dashed separator is drawn only between rows of a non-Detail outline;
                        // the tail row gets none because the card's rounded bottom ends the group.
                        if (!isShowProgressInfo && !isTail) {
                            DashedDivider(Modifier.fillMaxWidth(), color = DividerColor(),thickness = 0.5.toDp(),dashLength = 2.intToDp(), gapLength = 2.intToDp())
                        }
                    }
                    // In Detail mode the dashed divider is absent, so non-tail rows add a 4dp
                    // spacer below instead.
                    if (isShowProgressInfo && !isTail) {
                        Spacer(Modifier.height(4.intToDp()))
                    }
                }
            }
        }
    }
}

/**
 * Previews a selected, single-item group (isTop and isTail both true) in the Home outline with
 * audio Paused, so the animation shows on its held frame in place of the sort label.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF7F8FC)
@Composable
fun CourseStudySectionItemSelectedPreView() {
    // initScale receives the current context before the item composes, since the item sizes
    // everything through the ComposeScreenUtil conversions.
    initScale(LocalContext.current)
    CourseStudyCourseSectionItem(
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
            .apply {
                name = "测试章节名"
                publish_status = 1
                videoResource = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
                    .apply {
                        duration = 4100000L
                    }
                // A percent is set so the learned-progress part has data to draw in the Home
                // layout.
                percent = "50"
                mold = 1
                // isSelect = true makes every selectableColor call return the highlight colour in
                // this preview.
                isSelect = true
            },
        "1.01", true, true, OutlineType.Home,
        onCourseSectionClick = {

        },
        audioPlayState = AudioPlayState.Paused
    )
}


/**
 * Previews the same section unselected with audio Playing, so the looping animation runs in place
 * of the sort label.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF7F8FC)
@Composable
fun CourseStudySectionItemPreView() {
    initScale(LocalContext.current)
    CourseStudyCourseSectionItem(
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean()
            .apply {
                name = "测试章节名"
                publish_status = 1
                videoResource = CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean()
                    .apply {
                        duration = 4100000L
                    }
                percent = "50"
                mold = 1
            },
        "1.01", true, true, OutlineType.Home,
        onCourseSectionClick = {

        },
        audioPlayState = AudioPlayState.Playing

    )
}


/**
 * Previews an unpublished middle row (neither top nor bottom) with the default None audio state,
 * so the sort label shows and the dashed divider is drawn.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF7F8FC)
@Composable
fun CourseStudySectionItemNotPublishPreView() {
    initScale(LocalContext.current)
    CourseStudyCourseSectionItem(
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
            name = "未发布课节"
            publish_status = 0
            mold = 1
        }, "1.02", false, false, OutlineType.Home,
        onCourseSectionClick = {

        },
    )
}

/**
 * Previews a middle row in the Detail outline, where the schedule and progress rows and the dashed
 * line are left out and a 4dp spacer follows the title.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF7F8FC)
@Composable
fun CourseStudySectionItemInDetailPreView() {
    initScale(LocalContext.current)
    CourseStudyCourseSectionItem(
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
            name = "哲学"
            publish_status = 0
            mold = 1
        }, "1.02", false, false,
        type = OutlineType.Detail,
        onCourseSectionClick = {

        },
    )
}

/** Uses the highlight color for a selected section, otherwise [color]. */
fun selectableColor(isSelect: Boolean, color: Color): Color = if (isSelect) SelectedTextColor() else color
