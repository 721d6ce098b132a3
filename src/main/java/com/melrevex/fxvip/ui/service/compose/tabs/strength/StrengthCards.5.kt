package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

private const val LABS_PER_ROW = 5
private const val DEFAULT_COLUMNS = 2
private const val COLUMN_COUNT = 2
private const val ALL_SUBJECTS_KEY = "__all__"
private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(8))
private val HEADER_SHAPE = RoundedCornerShape(
    topStart = ComposeScreenUtil.intToDp(8),
    topEnd = ComposeScreenUtil.intToDp(8),
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
private val DEFAULT_SUBJECTS = listOf("招生专业", "选考科目", "奖学金")

@Composable
private fun FirstLineAlignedTrailingRow(
    title: String,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit
) {
    val colors = AppTheme.getExtendedColors()
    // Trailing is measured first because the title's width depends on what it leaves.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val trailingPlaceable = subcompose("trailing", trailing).first().measure(
            constraints.copy(minWidth = 0, minHeight = 0)
        )
        // The title gets whatever width the trailing content leaves over.
        val titleLayoutMaxWidth = (constraints.maxWidth - trailingPlaceable.width).coerceAtLeast(0)
        val titlePlaceable = subcompose("title") {
            Text(text = title, color = colors.textPrimary)
        }.first().measure(
            constraints.copy(minWidth = 0, maxWidth = titleLayoutMaxWidth, minHeight = 0)
        )
        // The single-line copy is measured only for its height and never placed, so the trailing
        // content lines up with the title's first line even when the title wraps.
        val firstLineAnchor = subcompose("firstLineAnchor") {
            Text(text = title, color = colors.textPrimary, maxLines = 1)
        }.first().measure(
            constraints.copy(minWidth = 0, maxWidth = titleLayoutMaxWidth, minHeight = 0)
        )
        // Vertical offset that centers the trailing content on the title's first line.
        val dy = ((firstLineAnchor.height - trailingPlaceable.height) / 2).coerceAtLeast(0)
        // Tall enough for both the wrapped title and the shifted trailing content; e.g. a 60px
        // title with 20px trailing at dy 10 gives 60.
        val rowH = maxOf(titlePlaceable.height, trailingPlaceable.height + dy)
        val w = constraints.maxWidth
        layout(w, rowH) {
            titlePlaceable.placeRelative(0, 0)
            // Placed at the end edge of the full max width, whatever the title's width.
            trailingPlaceable.placeRelative(constraints.maxWidth - trailingPlaceable.width, dy)
        }
    }
}

fun SchoolInfo.allTransferPolicyNamesBlank(): Boolean =
    transferPolicys.orEmpty().any { it.name.isNullOrBlank().not() }

@Composable
fun GraduateSchoolCard(
    schoolInfo: SchoolInfo,
    modifier: Modifier = Modifier
) {
}

fun SchoolInfo.allTutorCollegeNamesBlank(): Boolean =
    tutorList.orEmpty().any { it.collegeName.isNullOrBlank().not() }

@Composable
fun KeyLabCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // Unnamed labs are dropped before counting, so the count and more link cover only named labs;
    // with none left the card is not drawn.
    val labs = schoolInfo.labs.orEmpty().filter { it.name.isNullOrBlank().not() }
    if (labs.isEmpty()) return
    val labsCount = labs.size
    // Only two labs are listed, so more appears only when some are hidden.
    val showMore = labs.size > 2
    StrengthSectionCard(
        modifier = modifier,
        shape = shape,
        title = "重点实验室",
        count = labsCount,
        showMore = showMore,
        onMore = { onAction.invoke(CollegeDetailAction.ViewKeyLabs) },
        spacing = ComposeScreenUtil.intToDp(12)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            labs.take(2).forEach {
                laboratoryCard(laboratory = it, onAction = onAction)
            }
        }
    }
}

/**
 * Widens the child by amount on each side and shifts it back, so it overhangs the parent's padding
 * while reporting only the parent's max width; e.g. 300px and 16px measures the child up to 332px
 * placed at -16.
 */
private fun horizontalBleed(modifier: Modifier, amount: Dp): Modifier =
    modifier.then(
        Modifier.layout { measurable, constraints ->
            val amountPx = amount.roundToPx()
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = (constraints.minWidth + amountPx * 2).coerceAtLeast(0),
                    maxWidth = constraints.maxWidth + amountPx * 2
                )
            )
            layout(constraints.maxWidth, placeable.height) {
                placeable.placeRelative(-amountPx, 0)
            }
        }
    )
