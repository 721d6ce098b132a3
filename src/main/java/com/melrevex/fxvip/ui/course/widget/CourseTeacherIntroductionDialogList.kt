/*
 * Renders a vertically scrollable list of teachers, each with a round dot, the teacher's name and
 * a bordered label, plus an introduction card when there is text for one. The public list
 * composable walks the beans in order and hands each one to the private item composable, adding a
 * spacer after every entry. Each item reads its colors from theme helper functions before building
 * its layout.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melrevex.common.ext.dimenDp
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductTeacherUIBean
import com.melrevex.fxvip.ui.compose.borderColor
import com.melrevex.fxvip.ui.compose.dotColor
import com.melrevex.fxvip.ui.compose.introduceBackgroundColor
import com.melrevex.fxvip.ui.compose.introduceColor
import com.melrevex.fxvip.ui.compose.labelColor
import com.melrevex.fxvip.ui.compose.nameColor

/**
 * The list is used as given, so an empty list shows an empty scrollable column with no spacers.
 */
@Composable
fun CourseTeacherIntroductionDialogList(
    teachers: List<ProductTeacherUIBean>,
    modifier: Modifier = Modifier
) {
    // wrapContentHeight sizes the column to its entries, and verticalScroll lets it scroll once a
    // parent limits its height.
    Column(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        teachers.forEachIndexed { index, item ->
            CourseTeacherIntroductionItem(item)
            // Every entry, the last one included, is followed by a spacer: 16 between entries and
            // 12 after the final one, so three teachers get 16, 16, 12.
            if (index != teachers.lastIndex) {
                Spacer(modifier = Modifier.height(16.intToDp()))
            } else {
                Spacer(modifier = Modifier.height(12.intToDp()))
            }
        }
    }
}

/**
 * Draws one teacher as a header row, with an indented introduction card below it only when the
 * introduction has visible text.
 */
@Composable
private fun CourseTeacherIntroductionItem(bean: ProductTeacherUIBean) {
    // The local val borderColor shares its name with the imported borderColor() function, so
    // borderColor without parentheses below means this value.
    val dividerColor = dotColor()
    val borderColor = borderColor()
    val introBackground = introduceBackgroundColor()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(dimenDp(R.dimen.dp_4))
                    .clip(CircleShape)
                    .background(dividerColor)
            )
            Spacer(modifier = Modifier.width(8.intToDp()))
            // A null name is shown as empty text, so the dot and label keep their places.
            Text(
                text = bean.name ?: "",
                color = nameColor(),
                fontSize = 16.intToSp(),
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.width(6.intToDp()))
            // The border comes before the padding in the chain, so the 0.5 outline wraps the 4
            // horizontal and 1 vertical padding around the label text.
            Box(
                modifier = Modifier.border(
                    width = 0.5.toDp(),
                    color = borderColor,
                    shape = RoundedCornerShape(4.intToDp())
                ).padding(
                    horizontal = 4.intToDp(),
                    vertical = 1.intToDp(),
                ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.teacher_name),
                    color = labelColor(),
                    fontSize = 10.intToSp(),
                    maxLines = 1
                )
            }
        }
        // A null, empty or whitespace-only introduction skips both the spacer and the card, so "
        // " shows only the header row.
        bean.introduce?.takeIf { it.isNotBlank() }?.let { intro ->
            Spacer(modifier = Modifier.height(8.intToDp()))
            Row(verticalAlignment = Alignment.Top) {
                // Indents the card 12 from the header's left edge.
                Spacer(modifier = Modifier.width(12.intToDp()))
                // The background is applied before the padding, so the rounded fill also covers
                // the 12 by 14 padding around the text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = introBackground,
                            shape = RoundedCornerShape(8.intToDp())
                        )
                        .padding(horizontal = 12.intToDp(), vertical = 14.intToDp()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = intro,
                        color = introduceColor(),
                        fontSize = 12.intToSp(),
                        lineHeight = 16.5.toDp().nonScaleSp()
                    )
                }
            }
        }
    }
}
