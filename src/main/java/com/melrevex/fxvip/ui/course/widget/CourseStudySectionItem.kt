/*
 * Draws one section row of a course study list: a narrow timeline strip on the left and a white
 * card on the right holding a numbered header, an arrow and a count of the section's course
 * sections. CourseStudySectionItem lays the two side by side and passes its expanded flag down,
 * where it picks the card's corner shape, inner and outer bottom padding and arrow angle. hasNext
 * only changes how far down the timeline strip reaches. Taps on the header go out through
 * onSectionClick, and the card changes only when the caller passes a new expanded value.
 * TimelineDecorator paints a line, dot and line strip, and two previews render the expanded and
 * collapsed states.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily
import com.melrevex.fxvip.utils.extensions.getColorCompose
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.padTwoDigits
import com.melrevex.fxvip.widget.compose.IconFontText

/**
 * Shows index as given in the badge, with no offset added, and forwards both callbacks to
 * ContentCard.
 */
@Composable
fun CourseStudySectionItem(
    section: CourseStepBean.ChaptersBean.SectionsBean,
    index: Int, // 小节序号
    expanded: Boolean,
    onSectionClick: () -> Unit,
    onCourseSectionClick: (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) -> Unit,
    hasNext: Boolean = false,
) {
    // Canvas has no content of its own, so the Min intrinsic height lets the card set the row
    // height and the strip's fillMaxHeight then stretches to match it.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = 21.intToDp(),
                end = 16.intToDp(),
            ).height(IntrinsicSize.Min), // 撑满列表宽度为高度获取做准备
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The 6 unit width equals the dot diameter of 2 × 3, so the dot fills the strip. With
        // hasNext the canvas ends 12 units above the row bottom, so the lower line stops there;
        // otherwise it runs to the bottom.
        TimelineDecorator(
            modifier = Modifier
                .width(6.intToDp())
                .padding(bottom = if (hasNext) 12.intToDp() else 0.intToDp())
                .fillMaxHeight()

        )

        // weight(1f) gives the card all width left after the 6 unit strip, and the 11 unit start
        // padding sits between them. Collapsed, a 12 unit gap is left under the rounded card;
        // expanded, no gap is left under its square bottom edge.
        ContentCard(
            modifier = Modifier.weight(1f)
                .padding(
                    start = 11.intToDp(),
                    bottom = if (expanded) {
                        0.intToDp()
                    } else {
                        12.intToDp()
                    }
                ),
            data = section,
            index = index,
            expanded = expanded,
            onSectionClick = onSectionClick,
            onCourseSectionClick = onCourseSectionClick,
        )
    }
}

@Composable
fun ContentCard(
    data: CourseStepBean.ChaptersBean.SectionsBean,
    index: Int, // 小节序号
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onSectionClick: () -> Unit,
    onCourseSectionClick: (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean) -> Unit
) {
    // Moves between 0 and 180 degrees over 100 ms whenever expanded changes, turning the arrow
    // upside down when open; on first composition it starts at the target with no animation.
    val rotation  by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, // 展开时旋转180度
        animationSpec = tween(durationMillis = 100), // 动画时长
        label = "rotationAnimation"
    )

    // When expanded only the top corners are rounded, so the card ends in a straight bottom edge.
    val shape = if (expanded){
        RoundedCornerShape(
            topStart = 12.intToDp(),
            topEnd = 12.intToDp(),
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    }else{
        RoundedCornerShape(12.intToDp())
    }

    // Inner bottom padding is 12 units when expanded and 14 when collapsed, on top of the outer
    // padding chosen by CourseStudySectionItem.
    val padBottom = if (expanded){
        12.intToDp()
    }else{
        14.intToDp()
    }

    Surface(
        modifier = modifier,
        shape = shape,
        color = getColorCompose(R.color.color_white),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 12.intToDp(),
                top = 14.intToDp(),
                end = 12.intToDp(),
                bottom = padBottom
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered so the same source survives recomposition; with indication null a tap
            // draws no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Only this header row reacts to taps; the count line below it does not.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onSectionClick()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 2.intToDp())
                        .background(
                            color = getColorCompose(R.color.alpha_08_color_theme),
                            shape = RoundedCornerShape(5.intToDp())
                        ).padding(horizontal = 5.intToDp()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The badge text comes from padTwoDigits applied to the raw index.
                    Text(
                        index.padTwoDigits(),
                        color = getColorCompose(R.color.color_theme),
                        fontSize = 12.intToSp(),
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontFamily = sansNumberFontFamily,
                        ),
                    )
                }
                Spacer(modifier = Modifier.width(6.intToDp()))
                // name!! throws if the section has no name, so every section passed in must have
                // one set.
                Text(
                    text = data.name!!,
                    color = getColorCompose(R.color.color_title),
                    style = TextStyle(
                        fontSize = 14.intToSp(),
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // Because the row holds a weighted child, it takes the full card width, and this
                // spacer pushes the arrow to the far end.
                Spacer(modifier = Modifier.weight(1f))
                // In a preview the glyph text is empty and getString is not called.
                IconFontText(
                    text = if (LocalInspectionMode.current) "" else getString(R.string.xiala),
                    modifier = Modifier
                        .padding(start = 6.intToDp(), top = 4.5.toDp(), bottom = 3.5.toDp())
                        .rotate(rotation),
                    fontSize = 9.intToDp().nonScaleSp(),
                    color = getColorCompose(R.color.color_hint),
                    textAlign = TextAlign.End
                )
            }
            Spacer(modifier = Modifier.height(3.intToDp()))
            // A null course_sections list counts as 0. The three-entry preview data shows 3. The
            // 30 unit horizontal padding indents this line under the header.
            Text(
                text = "共${data.course_sections?.size ?: 0}小节内容",
                modifier = Modifier.padding(horizontal = 30.intToDp()),
                color = getColorCompose(R.color.color_text),
                style = TextStyle(
                    fontSize = 12.intToSp(),
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }
}

/**
 * Paints a vertical line broken around a dot near the top. The caller sets its width and height
 * through modifier.
 */
@Composable
fun TimelineDecorator(
    modifier: Modifier = Modifier,
) {
    // Read outside the Canvas block because getColorCompose is called in composable scope, while
    // the draw lambda is not.
    val timelineColor = getColorCompose(R.color.color_border)
    Canvas(
        modifier = modifier
    ) {
        // Every measure is scaled by intToDp or toDp and then turned into pixels, so the strip
        // scales with the rest of the item.
        val lineWidth = 0.5.toDp().toPx()
        val dotRadius = 3.intToDp().toPx()
        val dotPadTop = 21.intToDp().toPx()
        // Empty space left between the dot and each line end.
        val dotPadVertical = 3.intToDp().toPx()

        // In intToDp units the upper line runs from 0 to 21 − 3 = 18, the dot spans 21 to 27
        // around a centre at 24, and the lower line starts at 21 + 6 + 3 = 30.
        val centerX = size.width / 2
        // The line is placed at centerX minus half its width, while the dot below is centred
        // exactly on centerX.
        drawLine(
            color = timelineColor,
            start = Offset(centerX - lineWidth / 2, 0f),
            end = Offset(centerX - lineWidth / 2, dotPadTop - dotPadVertical),
            strokeWidth = lineWidth
        )
        drawCircle(
            color = timelineColor,
            radius = dotRadius,
            center = Offset(centerX, dotPadTop + dotRadius)
        )
        // Runs to the canvas bottom, so its length follows the row height and the hasNext padding.
        drawLine(
            color = timelineColor,
            start = Offset(centerX - lineWidth / 2, dotPadTop + dotRadius * 2 + dotPadVertical),
            end = Offset(centerX - lineWidth / 2, size.height),
            strokeWidth = lineWidth
        )
    }
}

/**
 * Expanded state with hasNext false: the lower line reaches the row bottom, the card has square
 * bottom corners and the arrow is turned 180 degrees.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F0F0)
@Composable
fun TimelineSectionHeaderPreview() {
    Box(
        modifier = Modifier.background(Color(0xFFF5F5F5))
            .padding(top = 20.intToDp()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Of this data the card reads only the section name and the size of course_sections. The
        // other fields set below do not change what this file draws.
        val data = CourseStepBean.ChaptersBean.SectionsBean().apply {
            setName("热门专业")
            course_sections = listOf(
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("哲学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "50"
                    setMold(1)
                },
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("经济学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "0"
                    setMold(1)
                },
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("自然环境与工程学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "0"
                    setMold(1)
                }
            )
        }

        CourseStudySectionItem(
            section = data,
            index = 2,
            expanded = true,
            onSectionClick = {},
            onCourseSectionClick = {},
            hasNext = false,
        )
    }
}

/**
 * Collapsed state with hasNext true: the strip stops 12 units above the row bottom, the card is
 * rounded on all corners with a 12 unit gap beneath it, and the arrow is not turned.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F0F0)
@Composable
fun TimelineSectionHeaderUnExpandPreview() {
    Box(
        modifier = Modifier.background(Color(0xFFF5F5F5))
            .padding(top = 20.intToDp()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Same sample data as the expanded preview, so both previews show the count 3 and differ
        // only in expanded and hasNext.
        val data = CourseStepBean.ChaptersBean.SectionsBean().apply {
            setName("热门专业")
            course_sections = listOf(
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("哲学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "50"
                    setMold(1)
                },
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("经济学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "0"
                    setMold(1)
                },
                CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean().apply {
                    setName("自然环境与工程学类")
                    setPublish_status(1)
                    setVideoResource(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean.ResourcesBean().apply { setDuration(4100000) })
                    percent = "0"
                    setMold(1)
                }
            )
        }

        CourseStudySectionItem(
            section = data,
            index = 2,
            expanded = false,
            onSectionClick = {},
            onCourseSectionClick = {},
            hasNext = true,
        )
    }
}
