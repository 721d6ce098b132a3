package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolCollege
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider

private const val COLUMN_COUNT = 2
private const val ALL_SUBJECTS_KEY = "__all__"
private const val LABS_PER_ROW = 5
private const val DEFAULT_COLUMNS = 2

private val DefaultCardShape = RoundedCornerShape(20.dp)
private val HEADER_SHAPE = RoundedCornerShape(20.dp)

fun SchoolInfo.isVisible(): Boolean = true

fun SchoolInfo.hasRfaPolicyNames(): Boolean {
    return rfaPolicys.orEmpty().any { !it.name.isNullOrBlank() }
}

@Composable
fun DepartmentCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // Blank-named colleges are dropped before indexing, so every index passed on later refers to
    // this filtered list, not to schoolInfo.colleges.
    val colleges = schoolInfo.colleges.orEmpty()
        .filter { !it.name.isNullOrBlank() }
    // With no named college the whole card, title included, is left out.
    if (colleges.isEmpty()) return
    // Only the first LABS_PER_ROW departments are listed; more ones make the card expandable
    val hasMore = colleges.size > LABS_PER_ROW
    // A click on the card itself sends ViewDepartmentSetup with no index; only a row click passes
    // a position.
    StrengthSectionCard(
        title = "院系设置",
        modifier = modifier,
        shape = shape,
        canExpand = hasMore,
        onClick = { onAction(CollegeDetailAction.ViewDepartmentSetup()) }
    ) {
        colleges.take(LABS_PER_ROW).forEachIndexed { index, college ->
            if (index > 0) {
                // Dividers go only between rows, never above the first.
                CollegeDetailHorizontalDivider()
            }
            // For example, if the second of three colleges has a blank name, the third college is
            // sent as index 1.
            DepartmentRow(college) { onAction(CollegeDetailAction.ViewDepartmentSetup(index)) }
        }
    }
}

@Composable
private fun DepartmentRow(college: SchoolCollege, onClick: () -> Unit) {
    // Splits on ASCII ';', full-width '；' and '、'. Empty pieces are kept, e.g. "数学；物理、" gives
    // ["数学", "物理", ""], and null gives [""].
    fun splitMajors(text: String?): List<String> {
        return text.orEmpty()
            .split(";", "；", "、")
            .map { it.trim() }
    }

    val colors = AppTheme.extendedColors
    val majorList = splitMajors(college.majors)
    // Blank pieces are skipped here, so the example above counts 2 and null counts 0.
    val majorCount = majorList.count { it.isNotBlank() }
    // With no majors the row shows only the name, without a count or arrow, but is still
    // clickable.
    if (majorCount <= 0) {
        Text(
            text = college.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.scaleDp(14)),
            color = colors.secondaryText,
            fontSize = ComposeScreenUtil.scaleSp(15),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    } else {
        firstLineAlignedTrailingRow(
            text = college.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.scaleDp(14))
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${majorCount}个专业",
                    color = colors.primaryText,
                    fontSize = ComposeScreenUtil.scaleSp(12)
                )
                Icon(
                    painter = painterResource(R.drawable.icon_arrow_right_10),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = ComposeScreenUtil.scaleDp(4))
                        .size(ComposeScreenUtil.scaleDp(12)),
                    tint = colors.primaryText
                )
            }
        }
    }
}
