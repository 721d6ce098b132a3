/*
 * Renders trial course sections as one rounded card beside a narrow timeline decoration, numbering
 * each row and reporting taps. auditionItem places the decorator and contentCard in a Row, so the
 * decorator is sized by the card. contentCard walks the list, builds a label for each entry, draws
 * it through auditionCourseItem, and puts dashed dividers between entries. Every row calls the
 * same onCourseSectionClick callback with its own bean, so the caller gets the tapped item and
 * does not have to track indices.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean
import com.melrevex.fxvip.ui.compose.cardBackground
import com.melrevex.fxvip.ui.compose.surface
import com.melrevex.fxvip.utils.extensions.getColorCompose
import com.melrevex.fxvip.utils.extensions.padTwoDigits
import com.melrevex.fxvip.widget.compose.DashedDivider

/**
 * Draws the outer surface with 12/14 inner padding and then a tinted inner column that holds the
 * rows. The callback is passed through unchanged to each row.
 */
@Composable
private fun contentCard(
    list: List<ProductCourseTrialUIBean>,
    modifier: Modifier = Modifier,
    onCourseSectionClick: (ProductCourseTrialUIBean) -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(ComposeScreenUtil.intToDp(12)),
        color = surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ComposeScreenUtil.intToDp(12),
                    vertical = ComposeScreenUtil.intToDp(14)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both layers use the same 12 corner radius. The tinted background is drawn before the
            // vertical padding, so that padding of 4 falls inside the tinted area.
            Column(
                modifier = Modifier
                    .background(
                        color = cardBackground(),
                        shape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
                    )
                    .padding(
                        vertical = ComposeScreenUtil.intToDp(4)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is the fixed prefix "1." followed by index + 1 passed through
                // padTwoDigits. Numbering therefore starts from 1, not from the list index, and
                // every label shares the same leading "1.".
                list.forEachIndexed { index, item ->
                    auditionCourseItem(item, "1.${(index + 1).padTwoDigits()}", onCourseSectionClick)
                    // A divider goes only between neighbouring rows. Two items give one divider
                    // after index 0, one item gives none, and an empty list leaves just the
                    // padded, empty card.
                    if (index < list.size - 1) {
                        // The divider is inset 47.5 from the start and 12 from the end. Its dashes
                        // and gaps are each 2 long and its thickness is 0.5, all converted through
                        // ComposeScreenUtil.
                        DashedDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = ComposeScreenUtil.toDp(47.5),
                                    end = ComposeScreenUtil.intToDp(12)
                                ),
                            color = getColorCompose(R.color.color_border),
                            thickness = ComposeScreenUtil.toDp(0.5),
                            dashLength = ComposeScreenUtil.intToDp(2),
                            gapLength = ComposeScreenUtil.intToDp(2)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun auditionCourseItem(
    data: ProductCourseTrialUIBean,
    sort: String,
    onCourseSectionClick: (ProductCourseTrialUIBean) -> Unit,
) {
    // The interaction source is remembered, so the same instance survives recomposition. With
    // indication set to null, a tap runs the handler without any visual press feedback.
    val source = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .padding(
                bottom = ComposeScreenUtil.intToDp(12)
            )
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null
            ) {
                // Passes the whole bean back rather than its label, so the caller sees the tapped
                // item's data.
                onCourseSectionClick(data)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(
                start = ComposeScreenUtil.intToDp(12),
                top = ComposeScreenUtil.intToDp(10),
                end = ComposeScreenUtil.intToDp(12)
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The label and the name share the same colour, size, line height and 2 top padding,
            // so their first lines line up in the top-aligned Row.
            Text(
                text = sort,
                style = TextStyle(
                    color = getColorCompose(R.color.color_subtitle),
                    fontSize = ComposeScreenUtil.intToSp(14),
                    lineHeight = ComposeScreenUtil.intToDp(20).nonScaleSp()
                ),
                modifier = Modifier
                    .padding(top = ComposeScreenUtil.intToDp(2))
            )

            // An 8 start gap separates the name from the label. A long name wraps under its own
            // start edge, not under the label.
            Text(
                text = data.name,
                style = TextStyle(
                    color = getColorCompose(R.color.color_subtitle),
                    fontSize = ComposeScreenUtil.intToSp(14),
                    lineHeight = ComposeScreenUtil.intToDp(20).nonScaleSp()
                ),
                modifier = Modifier
                    .padding(
                        start = ComposeScreenUtil.intToDp(8),
                        top = ComposeScreenUtil.intToDp(2)
                    )
            )
        }
    }
}

@Composable
fun auditionItem(
    auditions: List<ProductCourseTrialUIBean>,
    onCourseSectionClick: (ProductCourseTrialUIBean) -> Unit
) {
    // The Row's height is IntrinsicSize.Min, which gives fillMaxHeight in the decorator a bound:
    // the card's measured height. That height includes the card's 18 bottom padding, so the
    // decorator also runs through that gap.
    Column {
        // 内容卡
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ComposeScreenUtil.intToDp(21),
                    end = ComposeScreenUtil.intToDp(16)
                )
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 左侧装饰，与卡片同高
            CourseSectionTimelineDecorator(
                modifier = Modifier
                    .width(ComposeScreenUtil.intToDp(6))
                    .fillMaxHeight(),
            )
            // 右侧卡片内容（撑开主体内容高度）
            contentCard(
                list = auditions,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = ComposeScreenUtil.intToDp(11),
                        bottom = ComposeScreenUtil.intToDp(18)
                    ),
                onCourseSectionClick = onCourseSectionClick
            )
        }
    }
}

/**
 * The preview background only shows the surface colour in the preview. The beans use an empty
 * first argument because only their names are displayed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF7F8FC)
@Composable
fun auditionItemPreview() {
    // Two entries are enough to show a label for each row and exactly one dashed divider between
    // them.
    auditionItem(
        listOf(
            ProductCourseTrialUIBean("", "试听课 1"),
            ProductCourseTrialUIBean("", "试听课 2")
        ),
        onCourseSectionClick = {  }
    )
}
