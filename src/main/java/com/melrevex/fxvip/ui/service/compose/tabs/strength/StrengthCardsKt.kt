/*
 * Compose pieces for the strength section: a tappable picker pill, a round-label formatter, a
 * titled list card with optional slots, and a subject-review card with its table rows.
 * SubjectReviewCard groups schoolInfo.subjectReviews once per list, picks the group whose label
 * equals selectedGroupName (else the first), and keeps the chosen filter tab in a remembered
 * MutableState. The selected filter's items feed at most five table rows. Taps go up through
 * onAction or the caller's callbacks instead of being handled here. Colors come from
 * localExtendedColors and sizes from ComposeScreenUtil conversions.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.DoubleSubjectRound
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider
import com.melrevex.fxvip.utils.MyUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.text.TextStyle

/** [StrengthPolicyItem] 卡片的圆角形状 */
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(32))

/**
 * Pill that shows text followed by a small arrow. When enabled is false, the clickable modifier is
 * left out, so the pill still draws but ignores taps and shows no ripple.
 */
@Composable
internal fun StrengthPickerTrigger(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clip comes before background and border so that both follow the 6dp corners. Padding comes
    // after clickable, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(6)))
            .background(localExtendedColors.current.collegeFuncBackground)
            .border(
                width = ComposeScreenUtil.toDp(0.5),
                color = localExtendedColors.current.collegeDivider,
                shape = RoundedCornerShape(ComposeScreenUtil.intToDp(6))
            )
            .then(
                if (enabled) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = ComposeScreenUtil.intToDp(12),
                vertical = ComposeScreenUtil.intToDp(6)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // includeFontPadding = false drops the extra font padding, so the text's height fits its
        // glyphs and it centers with the 8dp arrow.
        Text(
            text = text,
            color = localExtendedColors.current.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            style = androidx.compose.ui.text.TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Icon(
            painter = painterResource(R.drawable.icon_strength_dual_subject_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = ComposeScreenUtil.intToDp(6))
                .size(ComposeScreenUtil.intToDp(8)),
            tint = localExtendedColors.current.collegeSecondaryText
        )
    }
}

/**
 * Int.MAX_VALUE is the sentinel for all rounds and returns that fixed label. Any other value, for
 * example 3, goes through MyUtils.toChineseNumber and is wrapped as 第…轮. Zero and negative rounds
 * get no special case.
 */
internal fun roundLabel(round: Int): String {
    if (round == Int.MAX_VALUE) {
        return "全部轮次"
    }
    return "第${MyUtils.toChineseNumber(round)}轮"
}

/**
 * 列表项卡片（s1 背景、fillMaxWidth；标题与副标题最多两行，超出省略）。
 * [middleContent]：标题下分割线之后的槽位。
 */
@Composable
fun StrengthPolicyItem(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    middleContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Read once, so every child of the card uses the same theme colors.
    val extendedColors = localExtendedColors.current
    // Clickable is added only when onClick is non-null, and it sits after clip so the ripple stays
    // inside largeCardShape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(largeCardShape)
            .background(extendedColors.collegeCardInnerBg)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(
                horizontal = ComposeScreenUtil.intToDp(12),
                vertical = ComposeScreenUtil.intToDp(14)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = extendedColors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Bold,
            lineHeight = ComposeScreenUtil.toSp(22.5),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // With middle content, a divider with 12dp above and below separates it from the title.
        // Without it, a 12dp spacer appears only if a subtitle follows, so a card with only a
        // title has no trailing gap. For example, title plus subtitle with no middle gives title,
        // 12dp, subtitle.
        val hasMiddle = middleContent != null
        // A null, empty or whitespace-only subtitle counts as absent, so it emits neither a spacer
        // nor a Text.
        val subtitleNotBlank = subtitle != null && subtitle.isNotBlank()
        if (hasMiddle) {
            CollegeDetailHorizontalDivider(
                modifier = Modifier.padding(
                    top = ComposeScreenUtil.intToDp(12),
                    bottom = ComposeScreenUtil.intToDp(12)
                ),
                color = extendedColors.collegeDivider
            )
        } else if (subtitleNotBlank) {
            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
        }
        if (middleContent != null) {
            middleContent()
        }
        if (subtitleNotBlank) {
            // The divider's bottom gap sits above the middle content, so a second 12dp spacer is
            // needed between the middle content and the subtitle.
            if (hasMiddle) {
                Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
            }
            Text(
                text = subtitle.orEmpty(),
                color = extendedColors.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(14),
                lineHeight = ComposeScreenUtil.intToSp(25),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // bottomContent always gets its own 12dp gap, whichever other slots are present.
        if (bottomContent != null) {
            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
            bottomContent()
        }
    }
}

/**
 * Drops null subjects and null or blank names and keeps the order. Names ["Math", null, " ",
 * "Physics"] give ["Math", "Physics"], and a null subjects list gives an empty list.
 */
internal fun DoubleSubjectRound.subjectNames(): List<String> {
    return subjects.orEmpty().filterNotNull().mapNotNull { subject -> subject.name?.takeIf { it.isNotBlank() } }
}

// Number of review rows shown inside the card before "view all" is offered.
private const val SUBJECT_REVIEW_PREVIEW_COUNT = 5

// Key of the filter tab that shows every review of a group.
private const val ALL_FILTER_TAB_KEY = "__all__"

private val DefaultStrengthCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))

/**
 * Renders nothing when there are no review groups. Otherwise it shows the group picker, the filter
 * tabs and up to SUBJECT_REVIEW_PREVIEW_COUNT rows of the selected filter.
 */
@Composable
fun SubjectReviewCard(
    schoolInfo: SchoolInfo,
    selectedGroupName: String? = null,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultStrengthCardShape,
) {
    // Grouping runs again only when the subjectReviews reference changes, not on every
    // recomposition.
    val groups =
        remember(schoolInfo.subjectReviews) {
            toSubjectReviewWheelGroups(schoolInfo.subjectReviews.orEmpty())
        }
    // This early return also keeps groups.first() below from throwing on an empty list.
    if (groups.isEmpty()) return

    // Falls back to the first group when selectedGroupName is null or matches no label.
    val group = groups.firstOrNull { it.label == selectedGroupName } ?: groups.first()
    // The state is keyed on group.key, so switching groups resets the tab to ALL_FILTER_TAB_KEY.
    // Within one group, the tab survives recomposition.
    val selectedTabState = remember(group.key) { mutableStateOf(ALL_FILTER_TAB_KEY) }
    // A stored key that is not among this group's filters falls back to the first filter. Each
    // group therefore needs at least one filter, because first() throws on an empty list.
    val selectedFilterTab =
        group.filters.firstOrNull { it.key == readSelectedTab(selectedTabState) }
            ?: group.filters.first()
    val reviews = selectedFilterTab.items
    val groupNames = groups.map { it.label }

    // count is the size of the whole group, while expanded depends on the selected filter. With 8
    // group items and a filter holding 4, count is 8 and expanded is false, because 4 is not above
    // 5.
    StrengthSectionCard(
        title = "学科评估",
        modifier = modifier,
        shape = shape,
        count = group.items.size,
        expanded = reviews.size > SUBJECT_REVIEW_PREVIEW_COUNT,
        onMoreClick = { onAction(CollegeDetailAction.ViewSubjectReviews) },
        header = {
            StrengthPickerTrigger(
                group.label,
                groupNames.isNotEmpty(),
                subjectReviewPickerAction(onAction, groupNames, group),
            )
        },
        content = {
            LazyRow(
                modifier = horizontalBleed(Modifier.fillMaxWidth(), ComposeScreenUtil.intToDp(16)),
                contentPadding = PaddingValues(end = ComposeScreenUtil.intToDp(16)),
            ) {
                // It receives selectedTabState, the state read above. Any write to it picks a new
                // selectedFilterTab and new rows on the next recomposition.
                subjectReviewItems(group, selectedFilterTab, selectedTabState)
            }
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            SubjectReviewHeaderRow()
            reviews.take(SUBJECT_REVIEW_PREVIEW_COUNT).forEachIndexed { _, bean ->
                SubjectReviewContentRow(bean)
            }
        },
    )
}

/**
 * Reading .value during composition subscribes the caller, so a later updateSelectedTab write
 * recomposes SubjectReviewCard.
 */
private fun readSelectedTab(state: MutableState<String>): String = state.value

private fun updateSelectedTab(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Each row starts with its own divider, so a line also separates the header from the first data
 * row.
 */
@Composable
private fun SubjectReviewContentRow(bean: SubjectReviewBean) {
    val colors = localExtendedColors.current
    CollegeDetailHorizontalDivider(color = colors.collegeDivider)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.intToDp(14)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null major shows as empty text but still fills the weighted column, which keeps the
        // grade column aligned.
        val major = bean.major.orEmpty()
        Text(
            text = major,
            modifier = Modifier.weight(1f),
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            lineHeight = ComposeScreenUtil.intToSp(20),
        )

        // Null, empty or blank grades show "--". The fixed 24dp width matches the header's 评估
        // column so grades line up under it.
        val grade = bean.subjectReview.orEmpty().ifBlank { "--" }
        Text(
            text = grade,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(24)),
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            textAlign = TextAlign.Start,
        )
    }
}

private const val DEFAULT_COLUMNS = 2

private const val LABS_PER_ROW = 5

/**
 * Selected chips use the tab-selected background and bold accent-blue text, and unselected chips
 * use the function background and secondary text. The 17dp radius on a 32dp height is over half
 * the height, so the ends are fully round. Clickable comes before height and padding, so the whole
 * chip takes taps.
 */
@Composable
internal fun SubjectReviewFilterChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = localExtendedColors.current
    val modifier = Modifier
        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(17)))
        .background(
            if (selected) colors.collegeTabSelectedBg else colors.collegeFuncBackground
        )
        .clickable(onClick = onClick)
        .height(ComposeScreenUtil.intToDp(32))
        .padding(horizontal = ComposeScreenUtil.intToDp(12), vertical = 0.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = if (selected) colors.collegeAccentBlue else colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Column layout mirrors SubjectReviewContentRow, with a weighted subject column and a fixed 24dp
 * grade column. The 8dp bottom padding plus each row's leading divider separates the header from
 * the data.
 */
@Composable
private fun SubjectReviewHeaderRow() {
    val colors = localExtendedColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "学科",
            modifier = Modifier.weight(1f),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Text(
            text = "评估",
            modifier = Modifier.width(ComposeScreenUtil.intToDp(24)),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            textAlign = TextAlign.Start,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
