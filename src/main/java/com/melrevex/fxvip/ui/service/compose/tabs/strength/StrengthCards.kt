package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider

/**
 * The shared card corner radius of 18dp is the default for every section card here.
 */
private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(18))

private const val LABS_PER_ROW = 5
private const val DEFAULT_COLUMNS = 2
private const val COLUMN_COUNT = 2

@Composable
internal fun StrengthSectionCard(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape,
    count: Int? = null,
    expanded: Boolean = false,
    onMoreClick: () -> Unit = {},
    dividerSpace: Dp = ComposeScreenUtil.intToDp(12),
    header: @Composable (RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The first padding is a margin outside the white card. Clip and background come next, and the
    // second padding insets content inside the card.
    Column(
        modifier = modifier
            .padding(horizontal = ComposeScreenUtil.intToDp(12))
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White)
            .padding(horizontal = ComposeScreenUtil.intToDp(12), vertical = ComposeScreenUtil.intToDp(12))
    ) {
        RowSectionHeader(
            title = title,
            count = count,
            expanded = expanded,
            onMoreClick = onMoreClick,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (expanded) Modifier else Modifier.height(ComposeScreenUtil.intToDp(24))),
            content = header
        )
        // There is a fixed 12dp gap under the header. dividerSpace sets only the gap above the
        // closing divider, which every card draws.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
        content()
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(dividerSpace))
        CollegeDetailHorizontalDivider()
    }
}

@Composable
internal fun StrengthPolicyItem(
    title: String,
    context: String?,
    onClick: () -> Unit,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null
) {
    // clickable comes after the vertical padding, so the 10dp bands above and below the row take
    // no clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(10))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.invoke(this)
        // The column takes the remaining width, so leading and trailing content keep their natural
        // size at the edges.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(8))
        ) {
            androidx.compose.material3.Text(
                text = title,
                color = CollegeDetailTextColor,
                style = TextStyle(
                    fontSize = ComposeScreenUtil.textSp(16),
                    fontWeight = FontWeight.Medium,
                    lineHeight = ComposeScreenUtil.textSp(21)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null context drops the second line, and the 8dp spacing then leaves no gap under
            // the title.
            context?.let { metaText(it, color = CollegeDetailCaptionColor, fontSize = 13) }
        }
        trailing?.invoke(this)
        // The default right arrow appears only when no trailing slot is given, so a trailing slot
        // fully replaces it.
        if (trailing == null) {
            Icon(painter = painterResource(R.drawable.right_icon), contentDescription = null, tint = Color.Unspecified)
        }
    }
}

/** Shows up to two transfer policies with a non-blank name; nothing when there are none. */
@Composable
fun TransferPolicyCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // A null list counts as empty, and entries with a null or blank name are dropped before
    // counting, so a card never shows an empty title row.
    val policies = (schoolInfo.transferPolicys ?: emptyList()).filter { !it.name.isNullOrBlank() }
    if (policies.isEmpty()) return
    // More than two named policies puts the header in its expanded state, but the body still lists
    // only the first two.
    val showMore = policies.size > 2
    StrengthSectionCard(
        title = "转专业政策",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewTransferPolicies) },
        dividerSpace = ComposeScreenUtil.intToDp(12)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))) {
            policies.take(2).forEach { policy ->
                StrengthPolicyItem(
                    title = policy.name ?: "",
                    context = policy.context,
                    onClick = { onAction(CollegeDetailAction.ViewTransferPolicy(policy)) }
                )
            }
        }
    }
}

/** Shows up to five tutors with a non-blank college name, separated by dividers. */
@Composable
fun TutorListCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    val tutors = (schoolInfo.tutorList ?: emptyList()).filter { !it.collegeName.isNullOrBlank() }
    if (tutors.isEmpty()) return
    // More than five named tutors marks the header expanded; the list still stops at five.
    val showMore = tutors.size > 5
    StrengthSectionCard(
        title = "导师名单",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewTutorList) }
    ) {
        // Dividers go only between rows, so five tutors get four dividers and a single tutor gets
        // none.
        tutors.take(5).forEachIndexed { index, tutor ->
            if (index > 0) {
                CollegeDetailHorizontalDivider()
            }
            TutorCollegeItem(
                collegeName = tutor.collegeName ?: "",
                onClick = { onAction(CollegeDetailAction.ViewTutor(tutor)) }
            )
        }
    }
}

@Composable
private fun TutorCollegeItem(collegeName: String, onClick: () -> Unit) {
    // clickable comes before the padding here, so the whole row, padding included, takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) with a single ellipsized line keeps the arrow visible for long college names.
        androidx.compose.material3.Text(
            text = collegeName,
            color = CollegeDetailTextColor,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = ComposeScreenUtil.textSp(15)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Icon(painter = painterResource(R.drawable.right_icon), contentDescription = null, tint = Color.Unspecified)
    }
}

@Composable
private fun SectionHeader(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
    trailing: @Composable (RowScope.() -> Unit)? = null
) {
    firstLineAlignedTrailingRow(
        title = title,
        modifier = modifier,
        titleStyle = TextStyle(
            fontSize = ComposeScreenUtil.textSp(16),
            fontWeight = FontWeight.SemiBold,
            color = color,
            lineHeight = ComposeScreenUtil.textSp(22)
        ),
        trailing = trailing
    )
}

@Composable
private fun RowSectionHeader(
    title: String,
    count: Int?,
    expanded: Boolean,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)?
) {
    // A count is joined with two spaces, so "导师名单" with count 7 shows "导师名单  7". A null count
    // leaves the title unchanged.
    val displayTitle = count?.let { "$title  $it" } ?: title
    // With a header slot, only the arrow icon takes clicks. Without one, the whole header row is
    // clickable.
    if (content != null) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.material3.Text(
                text = displayTitle,
                color = CollegeDetailTextColor,
                style = TextStyle(
                    fontSize = ComposeScreenUtil.textSp(16),
                    fontWeight = FontWeight.Medium,
                    lineHeight = ComposeScreenUtil.textSp(22)
                )
            )
            // weight(1f) plus horizontal scrolling keeps wide header content between the title and
            // the arrow instead of pushing the arrow off the row.
            Row(
                modifier = Modifier
                    .padding(start = ComposeScreenUtil.intToDp(12))
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = if (expanded) "收起" else "展开",
                modifier = Modifier.size(ComposeScreenUtil.intToDp(18))
                    .clickable(onClick = onMoreClick),
                tint = Color.Unspecified
            )
        }
    } else {
        SectionHeader(
            title = displayTitle,
            color = CollegeDetailTextColor,
            modifier = modifier.clickable(onClick = onMoreClick),
            trailing = {
                Icon(
                    imageVector = if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = ComposeScreenUtil.intToDp(12))
                        .size(ComposeScreenUtil.intToDp(18)),
                    tint = Color.Unspecified
                )
            }
        )
    }
}

@Composable
private fun summaryMetricItem(
    metric: StrengthMetric,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // clickable is applied after the padding, so taps on the 10dp and 9dp inner margins of the
    // chip are not handled.
    Column(
        modifier = modifier
            .clip(largeCardShape)
            .background(CollegeDetailChipColor)
            .padding(
                horizontal = ComposeScreenUtil.intToDp(10),
                vertical = ComposeScreenUtil.intToDp(9)
            )
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(6))
    ) {
        AnnotatedText(
            annotated = buildSmallNumberInfo(metric.value),
            color = metric.color,
            fontSize = 11,
            lineHeight = 15
        )
        AnnotatedText(
            annotated = buildSmallNumberInfo(" ${metric.label}", 2),

            color = metric.color,
            fontSize = 18,
            lineHeight = 21,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun metaText(text: String, color: Color, fontSize: Int) {
    androidx.compose.material3.Text(
        text = text,
        color = color,
        style = TextStyle(fontSize = ComposeScreenUtil.textSp(fontSize), lineHeight = ComposeScreenUtil.textSp(fontSize + 5))
    )
}

@Composable
internal fun importantMajorText(text: String) {
    androidx.compose.material3.Text(
        text = text,
        color = CollegeDetailRedColor,
        style = TextStyle(fontSize = ComposeScreenUtil.textSp(13), fontWeight = FontWeight.Medium)
    )
}

@Composable
internal fun tag(text: String) {
    tagBox(text)
}

@Composable
private fun scoreGapRow(item: ScoreGapItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(10))
        ) {
            metaText(item.startText, CollegeDetailCaptionColor, 13)
            // A null field omits the direction line and leaves only the start text.
            item.field?.let {
                metaText("专业方向：$it", CollegeDetailCaptionColor, 13)
            }
        }
        // The difference value sits beside the left column at 30sp, aligned to the top of the row.
        metaText(item.diffValue, CollegeDetailRedColor, 30)
    }
}

@Composable
internal fun subjectText(name: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    subjectNameText(name, onClick, modifier)
}

@Composable
internal fun annotatedSmall(
    text: String,
    color: Color,
    fontSize: Int,
    lineHeight: Int,
    textAlign: TextAlign
) {
    androidx.compose.material3.Text(
        text = buildSmallNumberText(text),
        color = color,
        textAlign = textAlign,
        style = TextStyle(fontSize = ComposeScreenUtil.textSp(fontSize), lineHeight = ComposeScreenUtil.textSp(lineHeight))
    )
}

@Composable
internal fun cellText(
    text: String,
    modifier: Modifier,
    shape: Shape?,
    background: Color,
    textColor: Color,
    alignment: Alignment,
    fontSize: androidx.compose.ui.unit.TextUnit,
    fontWeight: FontWeight
) {
    // The minimum height applies inside the 15dp vertical padding, so a cell is at least 50 + 2×15
    // = 80dp tall.
    Box(
        modifier = modifier
            .then(if (shape != null) Modifier.clip(shape) else Modifier)
            .background(background)
            .padding(
                vertical = ComposeScreenUtil.intToDp(15),
                horizontal = ComposeScreenUtil.intToDp(2)
            )
            .sizeIn(minHeight = ComposeScreenUtil.intToDp(50)),
        contentAlignment = alignment
    ) {
        androidx.compose.material3.Text(
            text = text,
            color = textColor,
            style = TextStyle(fontSize = ComposeScreenUtil.textSp(fontSize.value), lineHeight = ComposeScreenUtil.textSp(fontSize.value + 6), fontWeight = fontWeight)
        )
    }
}

@Composable
internal fun subjectDataCard(item: StrengthSubject) {
    SubjectDataCard(item)
}

/**
 * The returned items are fixed text, not read from SchoolInfo, and a new list is built on each
 * call.
 */
internal fun scoreGapItems(): List<ScoreGapItem> = listOf(
    ScoreGapItem(
        startText = "调剂起点分：474",
        field = "其他",
        diffValue = "-8.45"
    ),
    ScoreGapItem(
        startText = "调剂起点分：454",
        field = "计算机",
        diffValue = "-14.53"
    ),
    ScoreGapItem(
        startText = "调剂起点分：454",
        field = "计算机",
        diffValue = "-14.53"
    )
)

private const val ALL_SUBJECTS_KEY = "__all__"
private val DEFAULT_SUBJECTS = listOf("A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "未评级")

/**
 * Only the bottom corners are rounded (18dp), so the shape sits flush against whatever is above
 * it.
 */
private val HEADER_SHAPE = RoundedCornerShape(
    topStart = ComposeScreenUtil.intToDp(0),
    topEnd = ComposeScreenUtil.intToDp(0),
    bottomEnd = ComposeScreenUtil.intToDp(18),
    bottomStart = ComposeScreenUtil.intToDp(18)
)

internal data class StrengthMetric(
    val value: String,
    val label: String,
    val color: Color
)

internal data class StrengthSubject(
    val name: String,
    val level: String,
    val degree: String,
    val isShort: Boolean,
    val tags: List<String>,
    val canOpenLab: Boolean
)

/**
 * This 12dp shape is used for metric chips, which are smaller than section cards.
 */
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))

internal data class AdmissionTipsModel(
    val tips: List<String>,
    val majorSpots: List<String>,
    val candidateCount: String
)

internal data class ScoreGapItem(
    val startText: String,
    val field: String?,
    val diffValue: String
)
