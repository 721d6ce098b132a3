/*
 * Draws two sub-pages of a college detail screen in Jetpack Compose. One is an enrollment-plan
 * page with a filter bar and a horizontally scrolling plan table. The other is a
 * special-enrollment page that stacks cards for major protection policies, special classes and
 * sino-foreign programs. Each page is a LazyColumn whose scroll state comes from the caller. The
 * plan card picks a spinner, the table, an empty text or a preparing message from
 * EnrollmentPlanUiState, while the cards read SchoolInfo lists, drop entries with nothing to show
 * and show at most two. Every tap, whether on a filter, a note or a "more" link, leaves as a
 * CollegeDetailAction through onAction, and two custom layouts let content draw past its parent's
 * bounds.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.AdmissionPlanBean
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SinoForeignProgram
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider
import com.melrevex.fxvip.ui.service.compose.tabs.FixedWidthFilterBar
import com.melrevex.fxvip.ui.service.compose.tabs.FixedWidthFilterItem
import com.melrevex.fxvip.ui.service.compose.tabs.collegeDetailPagePadding
import com.melrevex.fxvip.ui.service.compose.tabs.strength.StrengthPolicyItem
import com.melrevex.fxvip.ui.service.compose.tabs.strength.StrengthSectionCard
import com.melrevex.fxvip.ui.service.compose.tabs.strength.smallCornerShape
import com.melrevex.fxvip.ui.service.viewmodel.EnrollmentPlanUiState
import com.melrevex.fxvip.widget.compose.ContentCard

import java.text.NumberFormat
import java.util.Locale

private const val scaleFactor = 2

/**
 * Turns null and blank strings alike into "--", so a whitespace-only value such as "  " shows as
 * "--" rather than as an empty gap.
 */
private fun StringOrDash(text: String?): String {
    return text?.takeIf { it.isNotBlank() } ?: "--"
}

/**
 * Only null maps to "--"; zero is a real value and prints as "0".
 */
private fun IntegerOrDash(value: Int?): String {
    return value?.toString() ?: "--"
}

/**
 * Whole numbers lose their decimal part and others keep one digit, for example 4.0 gives "4" and
 * 3.14 gives "3.1". String.format uses the default locale, so the decimal separator follows the
 * device setting.
 */
private fun DoubleOrDash(value: Double?): String {
    return value?.let {
        if (it % 1.0 == 0.0) it.toInt().toString() else "%.1f".format(it)
    } ?: "--"
}

/**
 * Square top corners with 18-unit rounded bottom corners; planEnrollmentPlaceholderCard passes
 * this shape to its ContentCard.
 */
private val cardShape = RoundedCornerShape(
    topStart = ComposeScreenUtil.intToDp(0),
    topEnd = ComposeScreenUtil.intToDp(0),
    bottomEnd = ComposeScreenUtil.intToDp(18),
    bottomStart = ComposeScreenUtil.intToDp(18)
)

/**
 * Chooses the label from whether a usable major group code exists. For example, schoolCode "10001"
 * with majorGroupCode "03" gives "院校/专业组代码：10001【03】", while a null or blank group code gives
 * "院校代码：10001". A missing school code still prints as "--" inside either form.
 */
private fun AdmissionPlanBean.schoolCodeText(): String {
    val schoolCodeText = StringOrDash(schoolCode)
    val majorGroupCodeText = majorGroupCode?.takeIf { it.isNotBlank() }
    return if (majorGroupCodeText == null) {
        "院校代码：$schoolCodeText"
    } else {
        "院校/专业组代码：$schoolCodeText【$majorGroupCodeText】"
    }
}

private fun AdmissionPlanBean.majorCodeLabel(): String {
    return "专业代码：${StringOrDash(code)}"
}

/**
 * Prefers enrollmentNumber and falls back to recruitNum only when enrollmentNumber is null. For
 * example, null and 30 give "30". The let calls never produce "--" themselves because they run
 * only on non-null values, so "--" comes from the final elvis when both are null.
 */
private fun AdmissionPlanBean.enrollmentCountText(): String {
    return enrollmentNumber?.let(::IntegerOrDash)
        ?: recruitNum?.let(::IntegerOrDash)
        ?: "--"
}

private fun AdmissionPlanBean.educationalSystemText(): String {
    return StringOrDash(educationalSystem)
}

/**
 * Zero tuition is shown as "免费" (free) instead of "0". Other values print as raw digits with no
 * grouping, for example 5000 gives "5000", unlike formatTuition below.
 */
private fun AdmissionPlanBean.tuitionText(): String {
    return when (tuition) {
        null -> "--"
        0 -> "免费"
        else -> tuition.toString()
    }
}

/**
 * Groups digits with the Chinese number format, for example 68000 gives "68,000"; null gives "--".
 */
private fun formatTuition(value: Long?): String {
    return value?.let { NumberFormat.getNumberInstance(Locale.CHINA).format(it) } ?: "--"
}

/**
 * Measures the child with extra room equal to the compensation and places it that many pixels
 * higher. It then reports a height shortened by the same amount, so the content starts above the
 * slot it was given while the parent sees a normal size. For example, with a compensation of 24 px
 * and a parent max height of 1000, the child may be 1024 tall, is drawn at y = -24, and the node
 * reports 1000.
 */
private fun Modifier.negativeTopSpacing(negativePadding: Dp): Modifier = layout { measurable, constraints ->
    val compensationPx = negativePadding.roundToPx()
    val expandedConstraints = constraints.copy(
        maxHeight = if (constraints.maxHeight == Constraints.Infinity) {
            constraints.maxHeight
        } else {
            // The extra room keeps the child from losing the pixels that the upward shift hides
            // above the top.
            constraints.maxHeight + compensationPx
        }
    )
    val placeable = measurable.measure(expandedConstraints)
    val verticalOffset = -compensationPx
    // A child shorter than the compensation would otherwise produce a negative height, so the
    // result is clamped at zero.
    val adjustedHeight = (placeable.height + verticalOffset).coerceAtLeast(0)
    // constrainHeight keeps the reported height inside the parent's min and max. The width is
    // always the parent's max width, whatever the child measured.
    layout(constraints.maxWidth, constraints.constrainHeight(adjustedHeight)) {
        placeable.placeRelative(0, verticalOffset)
    }
}

/**
 * Builds a two-item list: the enrollment plan card first, then the item from renderScoreCards,
 * spaced 12 apart with the shared page padding. listState is owned by the caller, so the scroll
 * position is held outside this composable.
 */
@Composable
fun planEnrollmentSubPage(
    schoolInfo: SchoolInfo,
    enrollmentPlanUiState: EnrollmentPlanUiState,
    filterState: EnrollmentPlanFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))
    ) {
        item {
            planEnrollmentPlaceholderCard(
                info = schoolInfo,
                state = enrollmentPlanUiState,
                filterState = filterState,
                onAction = onAction
            )
        }

        item {
            renderScoreCards()
        }
    }
}


/**
 * Shows the filter bar only when filterState is non-null, then exactly one content branch. The
 * order of the when branches matters: a spinner appears only while loading with no rows. Any
 * existing rows show the table even during a reload, so for example loading = true with 3 plans
 * still shows the 3 rows. loaded with no rows shows emptyReason or the default text. The last
 * branch, with neither flag set and no rows, shows a preparing message.
 */
@Composable
internal fun planEnrollmentPlaceholderCard(
    info: SchoolInfo,
    state: EnrollmentPlanUiState,
    filterState: EnrollmentPlanFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    ContentCard(
        contentPadding = PaddingValues(
            start = ComposeScreenUtil.intToDp(16),
            top = ComposeScreenUtil.intToDp(12),
            end = ComposeScreenUtil.intToDp(16),
            bottom = ComposeScreenUtil.intToDp(12)
        ),
        title = "",
        modifier = modifier,
        shape = cardShape
    ) {
        // The filter bar sits above every content branch, so pickers stay reachable while loading
        // or when the result is empty.
        if (filterState != null) {
            FilterSection(state = filterState, onAction = onAction)
        }

        when {
            state.loading && state.plans.isEmpty() -> PlanLoading()

            state.plans.isNotEmpty() -> PlanTable(plans = state.plans, onAction = onAction)

            state.loaded -> TableEmpty(state.emptyReason ?: "暂无招生计划数据")

            else -> Text(
                text = "正在准备招生计划数据…",
                color = extendedColors.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(13),
                lineHeight = ComposeScreenUtil.intToSp(20)
            )
        }
    }
}


/**
 * Lays out four fixed-width filter chips in the order province, year, subject, batch. Only the
 * batch chip is end-aligned. Each chip's value is the matching display helper on the state, and
 * the 16 bottom padding separates the bar from the table or status text below.
 */
@Composable
private fun FilterSection(
    state: EnrollmentPlanFilterState,
    onAction: (CollegeDetailAction) -> Unit
) {
    // Each picker is opened with its own key, its options and the current selection. emptyTip
    // goes along for the case of no options. Subject and batch options come from picker helpers on
    // the state instead of raw lists.
    FixedWidthFilterBar(
        items = listOf(
            FixedWidthFilterItem(
                value = state.provinceDisplay(),
                width = ComposeScreenUtil.toDp(86.5),
                testTag = "enrollment_province_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = "enrollment_province",
                            options = state.provinceOptions,
                            selectedValue = state.selectedProvince,
                            emptyTip = "暂无可选省份"
                        )
                    )
                }
            ),
            FixedWidthFilterItem(
                value = state.yearDisplay(),
                width = ComposeScreenUtil.toDp(80.5),
                testTag = "enrollment_year_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = "enrollment_year",
                            options = state.yearOptions,
                            selectedValue = state.selectedYear,
                            emptyTip = "暂无可选年份"
                        )
                    )
                }
            ),
            FixedWidthFilterItem(
                value = state.subjectDisplay(),
                width = ComposeScreenUtil.intToDp(88),
                testTag = "enrollment_subject_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = "enrollment_subject",
                            options = state.subjectPickerOptions(),
                            selectedValue = state.selectedSubject,
                            emptyTip = "暂无可选科类"
                        )
                    )
                }
            ),
            FixedWidthFilterItem(
                value = state.batchDisplay(),
                width = ComposeScreenUtil.intToDp(88),
                testTag = "enrollment_batch_filter",
                alignEnd = true,
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = "enrollment_batch",
                            options = state.batchPickerOptions(),
                            selectedValue = state.selectedBatch,
                            emptyTip = "暂无可选批次"
                        )
                    )
                }
            )
        ),
        modifier = Modifier.padding(bottom = ComposeScreenUtil.intToDp(16))
    )
}

/**
 * Renders the plan table as one horizontally scrollable block. The content is 408 units wide: the
 * five column widths 105 + 120 + 40 + 40 + 55 = 360, plus four 12-unit gaps = 48. The header row
 * and every PlanDetailRow use these same widths, so columns line up, and a width change in one
 * must be repeated in the other.
 */
@Composable
private fun PlanTable(
    plans: List<AdmissionPlanBean>,
    onAction: (CollegeDetailAction) -> Unit
) {
    val horizontalScrollState = rememberScrollState()
    val horizontalScrollMargin = ComposeScreenUtil.intToDp(16)
    val density = LocalDensity.current
    // 表格向左右各外扩一个页边距，横向滚动时可贴到卡片边缘
    val startMarginPx = with(density) { horizontalScrollMargin.roundToPx() }
    // Both margins come from the same 16-unit value. They match the 16 start and end content
    // padding of planEnrollmentPlaceholderCard, so the scroll viewport reaches the card's inner
    // edges.
    val endMarginPx = with(density) { horizontalScrollMargin.roundToPx() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val expandedConstraints = constraints.copy(
                    maxWidth = constraints.maxWidth + startMarginPx + endMarginPx
                )
                // The layout step runs before horizontalScroll, so the widening applies to the
                // scroll viewport itself: it is measured up to maxWidth plus both margins.
                val placeable = measurable.measure(expandedConstraints)
                // Reporting only the parent's max width keeps the widening invisible to
                // surrounding layout. Placing the viewport at -startMarginPx shifts it left by one
                // margin, so it overhangs both sides equally.
                layout(constraints.maxWidth, placeable.height) {
                    placeable.placeRelative(-startMarginPx, 0)
                }
            }
            .horizontalScroll(horizontalScrollState),
        contentAlignment = Alignment.TopStart
    ) {
        // The column adds the two margins back as inner padding. At rest the first column lines up
        // with the filter bar above, while scrolled content can slide out to the card edge.
        Column(
            modifier = Modifier
                .width(ComposeScreenUtil.intToDp(408) + horizontalScrollMargin * 2)
                .padding(
                    start = horizontalScrollMargin,
                    end = horizontalScrollMargin
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row uses the same 12-unit spacing and cell widths as PlanDetailRow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = ComposeScreenUtil.intToDp(14)),
                horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeaderCell(
                    text = "院校方向",
                    width = ComposeScreenUtil.intToDp(105)
                )
                HeaderCell(
                    text = "招生专业",
                    width = ComposeScreenUtil.intToDp(120)
                )
                HeaderCell(
                    text = "计划数",
                    width = ComposeScreenUtil.intToDp(40)
                )
                HeaderCell(
                    text = "学制",
                    width = ComposeScreenUtil.intToDp(40)
                )
                HeaderCell(
                    text = "学费",
                    width = ComposeScreenUtil.intToDp(55)
                )
            }

            // This divider sits under the header. Together with the per-row dividers below, N
            // plans get N dividers, one above each row and none after the last.
            CollegeDetailHorizontalDivider()

            // All rows are composed directly in this Column inside a single lazy item, so every
            // plan in the list is laid out at once. PlanTable is only reached with a non-empty
            // list.
            plans.forEachIndexed { index, bean ->
                if (index > 0) {
                    CollegeDetailHorizontalDivider()
                }
                PlanDetailRow(
                    bean = bean,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * The width is applied only when given. The text is kept to one line with an ellipsis, so a long
 * header cannot push the columns apart.
 */
@Composable
private fun HeaderCell(
    text: String,
    modifier: Modifier = Modifier,
    width: Dp? = null
) {
    Text(
        text = text,
        modifier = width?.let { modifier.width(it) } ?: modifier,
        color = localExtendedColors.current.collegeTertiaryText,
        fontSize = ComposeScreenUtil.intToSp(12),
        fontWeight = FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

/**
 * Renders one plan as five cells whose widths repeat the header's. Top alignment keeps short value
 * cells level with the first line of the multi-line info columns. A non-blank notes value becomes
 * the major column's tip, and tapping that column sends its text as a ShowToast action.
 */
@Composable
private fun PlanDetailRow(
    bean: AdmissionPlanBean,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.Top
    ) {
        // The school column passes no footer, so it shows only the name and the school code line.
        PlanInfoColumn(
            title = StringOrDash(bean.school),
            subtitle = bean.schoolCodeText(),
            footer = null,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(105))
        )
        PlanInfoColumn(
            title = StringOrDash(bean.name),
            subtitle = "选科要求：${StringOrDash(bean.subjectsShow)}",
            footer = bean.majorCodeLabel(),
            tip = bean.notes?.takeIf { it.isNotBlank() },
            onTipClick = { message ->
                onAction(CollegeDetailAction.ShowToast(message))
            },
            modifier = Modifier.width(ComposeScreenUtil.intToDp(120))
        )
        PlanValueCell(
            text = bean.enrollmentCountText(),
            width = ComposeScreenUtil.intToDp(40),
            color = extendedColors.collegePrimaryText
        )
        PlanValueCell(
            text = bean.educationalSystemText(),
            width = ComposeScreenUtil.intToDp(40),
            color = extendedColors.collegePrimaryText
        )
        PlanValueCell(
            text = bean.tuitionText(),
            width = ComposeScreenUtil.intToDp(55),
            color = extendedColors.collegePrimaryText
        )
    }
}

/**
 * Shows a title of up to two lines, with an optional tip icon, a subtitle and an optional footer.
 * The whole column becomes clickable only when tip is non-null, and a tap hands the tip text to
 * onTipClick. The 12 end padding counts inside the width given by the caller, so a 105-wide column
 * leaves 93 for text.
 */
@Composable
private fun PlanInfoColumn(
    title: String,
    subtitle: String,
    footer: String?,
    tip: String? = null,
    onTipClick: (String) -> Unit = {},
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    val density = LocalDensity.current
    val tipIconSize = ComposeScreenUtil.intToDp(16)
    val titleFontSize = ComposeScreenUtil.intToSp(14)
    val titleLineHeight = ComposeScreenUtil.intToSp(20)
    // The line height is in sp, so converting it through LocalDensity applies the user's font
    // scale, and the icon offset follows larger text.
    val titleBlockHeight = with(density) { titleLineHeight.toDp() }
    // 提示图标在标题首行内垂直居中
    val tipTopPadding = ((titleBlockHeight - tipIconSize) / 2f).coerceAtLeast(ComposeScreenUtil.intToDp(0))
    Column(
        modifier = modifier
            .then(
                if (tip != null) {
                    // clickable is applied before the padding, so the tap area also covers the 12
                    // end padding.
                    Modifier.clickable { onTipClick(tip) }
                } else {
                    Modifier
                }
            )
            .padding(end = ComposeScreenUtil.intToDp(12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = extendedColors.collegePrimaryText,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Normal,
                lineHeight = titleLineHeight,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            if (tip != null) {
                Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(2)))
                Icon(
                    painter = painterResource(R.drawable.icon_normal_tip),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = tipTopPadding)
                        .size(tipIconSize),
                    tint = extendedColors.collegeTertiaryText
                )
            }
        }

        Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(2)))

        Text(
            text = subtitle,
            color = extendedColors.collegeTertiaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            lineHeight = ComposeScreenUtil.intToSp(16),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )

        // Only the major column passes a footer, the major code label; the school column omits it.
        if (footer != null) {
            Text(
                text = footer,
                color = extendedColors.collegeTertiaryText,
                fontSize = ComposeScreenUtil.intToSp(12),
                lineHeight = ComposeScreenUtil.intToSp(16),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * Wraps a value in a fixed-width box so the value column keeps its header width. Text may wrap up
 * to ten lines inside the narrow 40- or 55-wide cells before the ellipsis applies.
 */
@Composable
private fun PlanValueCell(
    text: String,
    width: Dp,
    color: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.width(width),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = color,
            fontSize = ComposeScreenUtil.intToSp(16),
            maxLines = 10,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * A 24-unit spinner centered with 18 vertical padding. planEnrollmentPlaceholderCard shows it only
 * while loading with no rows yet.
 */
@Composable
private fun PlanLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(18)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(ComposeScreenUtil.intToDp(24))
                .height(ComposeScreenUtil.intToDp(24)),
            color = localExtendedColors.current.collegeAccentBlue,
            strokeWidth = ComposeScreenUtil.intToDp(2)
        )
    }
}

/**
 * Centered one-message empty state with 18 vertical padding. It is shared by the plan card and
 * specialEnrollmentEmptyCard.
 */
@Composable
private fun TableEmpty(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(18)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = localExtendedColors.current.collegeTertiaryText,
            fontSize = ComposeScreenUtil.intToSp(14)
        )
    }
}

/**
 * 渲染招生优势中的特殊招生子页面：保专业政策、特殊班型与中外合办项目。
 *
 * @param schoolInfo 学校信息实体。
 * @param onAction 板块 action 的回调函数。
 * @param listState 列表滚动状态。
 * @param modifier Compose 修饰符。
 */
@Composable
fun featureEnrollmentSubPage(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // Each flag is true only for a non-null, non-empty list. Whether the entries themselves have
    // content is not checked here.
    val showMajor = schoolInfo.majorProtectionPolicys?.isNotEmpty() == true
    val showSpecial = schoolInfo.specialClasses?.isNotEmpty() == true
    val showJoint = schoolInfo.sinoForeignPrograms?.isNotEmpty() == true
    val hasData = showMajor || showSpecial || showJoint

    // The list is shifted up 8 units by negativeTopSpacing while keeping its reported height, so
    // the first card starts higher than the page padding alone would place it.
    LazyColumn(
        modifier = modifier.negativeTopSpacing(ComposeScreenUtil.intToDp(8)),
        state = listState,
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))
    ) {
        when {
            hasData -> {
                // The first card shown takes the large corners, the ones below it the small.
                if (showMajor) {
                    item { featureMajorGuaranteeItem(schoolInfo, onAction) }
                }
                if (showSpecial) {
                    // isSecondary is true exactly when the major item is present above. For
                    // example, with only special classes and joint programs, the special item gets
                    // false and so is first.
                    item { featureSpecialClassItem(schoolInfo, onAction, isSecondary = showMajor) }
                }
                if (showJoint) {
                    // With major absent and special present, this item gets isSecondary = false
                    // and isTertiary = true. With all three present, both flags are true.
                    item { featureJointProgramItem(schoolInfo, onAction, isSecondary = showMajor, isTertiary = showSpecial) }
                }
            }

            else -> {
                // With no list having entries, the page holds a single empty-state item instead of
                // any cards.
                item { renderSpecialEnrollmentEmpty() }
            }
        }
    }
}

/**
 * 特殊招生无数据时的空状态卡片。
 */
@Composable
internal fun specialEnrollmentEmptyCard(
    title: String,
    message: String,
    modifier: Modifier = Modifier
) {
    ContentCard(
        title = title,
        modifier = modifier
    ) {
        TableEmpty(message)
    }
}


/**
 * One yes/no badge: the label text plus the drawable resource id for the positive or negative
 * status icon.
 */
private data class JointProgramBadge(val text: String, val iconRes: Int)

/**
 * Keeps only programs where at least one of name, tuition, deadline or introduction is present. It
 * emits nothing when none remain, and shows the first two of the rest. expanded is set when more
 * than two remain; both the section's "more" link and a tap on any program block send
 * ViewJointPrograms. For example, 3 usable programs give 2 blocks with expanded = true. Badge
 * fields do not count toward the filter, so a program with only yes/no flags is dropped.
 */
@Composable
fun jointProgramCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    shape: Shape = smallCornerShape,
    modifier: Modifier = Modifier
) {
    val programs = schoolInfo.sinoForeignPrograms.orEmpty()
        .filter { program ->
            !(program.name.isNullOrEmpty() &&
                    program.tuition == null &&
                    program.deadline.isNullOrEmpty() &&
                    program.introduction.isNullOrEmpty())
        }
    /**
     * The early return means the caller gets no card at all, not an empty frame, when no program
     * passes the filter.
     */
    if (programs.isEmpty()) return
    val extendedColors = localExtendedColors.current
    val programsToDisplay = programs.take(2)
    val showMore = programs.size > 2

    StrengthSectionCard(
        title = "中外合办项目",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewJointPrograms) }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            programsToDisplay.forEach { program ->
                val name = program.name?.takeIf { it.isNotEmpty() }
                val tuition = program.tuition
                val deadline = program.deadline?.takeIf { it.isNotEmpty() }
                val introduction = program.introduction?.takeIf { it.isNotEmpty() }
                // A block is drawn when any field that the filter above checks is present.
                if (name != null || tuition != null || deadline != null || introduction != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = extendedColors.collegeCardBg,
                                shape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
                            )
                            .clickable(onClick = {onAction(CollegeDetailAction.ViewJointPrograms)})
                            .padding(
                                horizontal = ComposeScreenUtil.intToDp(12),
                                vertical = ComposeScreenUtil.intToDp(14)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (name != null) {
                            Text(
                                text = name,
                                color = extendedColors.collegePrimaryText,
                                fontSize = ComposeScreenUtil.intToSp(16),
                                fontWeight = FontWeight.Bold,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        // The 4-unit gap goes above the tuition row only when a name precedes it,
                        // so a block that starts with tuition has no leading space.
                        if (tuition != null) {
                            if (name != null) {
                                Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(4)))
                            }
                            JointProgramTuitionRow(program = program)
                        }

                        // The deadline row always gets its 4-unit gap above it, even when it is
                        // the first line in the block.
                        deadline?.let {
                            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(4)))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = "招生截止：",
                                    color = extendedColors.collegeSecondaryText,
                                    fontSize = ComposeScreenUtil.intToSp(12),
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                                Text(
                                    text = it,
                                    color = extendedColors.collegeSecondaryText,
                                    fontSize = ComposeScreenUtil.intToSp(12),
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                            }
                        }

                        if (introduction != null) {
                            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
                            Text(
                                text = introduction,
                                color = extendedColors.collegeSecondaryText,
                                fontSize = ComposeScreenUtil.intToSp(14),
                                lineHeight = ComposeScreenUtil.intToSp(20),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        // The divider and badge grid appear only when at least one yes/no flag is
                        // set, so a program with all three flags null ends at its introduction.
                        val badges = program.collectJointProgramBadges()
                        if (badges.isNotEmpty()) {
                            CollegeDetailHorizontalDivider(
                                modifier = Modifier.padding(
                                    top = ComposeScreenUtil.intToDp(12),
                                    bottom = ComposeScreenUtil.intToDp(12)
                                ),
                                color = extendedColors.collegeDivider
                            )
                            JointProgramBadgeFlow(badges = badges)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds up to three badges in a fixed order: abroad, recommendation, certificate marking. Each
 * badge comes from one non-null Boolean, and null flags are skipped rather than shown as "no". For
 * example, canAbroad = false, canRecommend = null and isJointMarked = true give two badges:
 * "不是必须出国" with the negative icon, then "证书标注中外合办" with the positive one.
 */
private fun SinoForeignProgram.collectJointProgramBadges(): List<JointProgramBadge> {
    val badges = mutableListOf<JointProgramBadge>()
    canAbroad?.let {
        badges.add(
            JointProgramBadge(
                text = if (it) "必须出国" else "不是必须出国",
                iconRes = if (it) {
                    R.drawable.icon_joint_program_status_positive
                } else {
                    R.drawable.icon_joint_program_status_negative
                }
            )
        )
    }
    canRecommend?.let {
        badges.add(
            JointProgramBadge(
                text = if (it) "可以保研" else "不可保研",
                iconRes = if (it) {
                    R.drawable.icon_joint_program_status_positive
                } else {
                    R.drawable.icon_joint_program_status_negative
                }
            )
        )
    }
    isJointMarked?.let {
        badges.add(
            JointProgramBadge(
                text = if (it) "证书标注中外合办" else "证书不标注中外合办",
                iconRes = if (it) {
                    R.drawable.icon_joint_program_status_positive
                } else {
                    R.drawable.icon_joint_program_status_negative
                }
            )
        )
    }
    // Returns a read-only copy, so callers cannot add to the builder list.
    return badges.toList()
}

/**
 * Lays badges out two per row with equal weights. chunked(2) turns three badges into rows [a, b]
 * and [c].
 */
@Composable
private fun JointProgramBadgeFlow(
    badges: List<JointProgramBadge>,
    modifier: Modifier = Modifier
) {
    val columnSpacing = ComposeScreenUtil.intToDp(12)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        badges.chunked(2).forEach { rowBadges ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                JointProgramBadgeItem(
                    badge = rowBadges[0],
                    modifier = Modifier.weight(1f)
                )
                if (rowBadges.size > 1) {
                    JointProgramBadgeItem(
                        badge = rowBadges[1],
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    // A lone last badge is paired with an equal-weight spacer, so it keeps half
                    // the width and lines up with the left column above.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Renders a 16-unit icon and its label. The 6 end padding keeps a gap between the two badges
 * sharing a row.
 */
@Composable
private fun JointProgramBadgeItem(
    badge: JointProgramBadge,
    modifier: Modifier = Modifier
) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = modifier.padding(end = ComposeScreenUtil.intToDp(6)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = badge.iconRes),
            contentDescription = null,
            modifier = Modifier.size(ComposeScreenUtil.intToDp(16)),
            tint = extendedColors.collegeSecondaryText
        )
        Text(
            text = badge.text,
            modifier = Modifier.padding(start = ComposeScreenUtil.intToDp(4)),
            color = extendedColors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Lays out the price as a small "¥", the grouped amount in larger bold type, and a "/国内期间学费"
 * suffix. The three texts are baseline-aligned, so the different font sizes sit on one line.
 * jointProgramCard calls it only when tuition is non-null, so the "--" branch of formatTuition is
 * not reached from there.
 */
@Composable
private fun JointProgramTuitionRow(
    program: SinoForeignProgram,
    modifier: Modifier = Modifier
) {
    val primaryColor = localExtendedColors.current.collegePriceRed
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "¥",
            modifier = Modifier.alignByBaseline(),
            color = primaryColor,
            fontSize = ComposeScreenUtil.intToSp(12),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Text(
            text = formatTuition(program.tuition),
            modifier = Modifier.alignByBaseline(),
            color = primaryColor,
            fontSize = ComposeScreenUtil.intToSp(18),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(2)))
        Text(
            text = "/国内期间学费",
            modifier = Modifier.alignByBaseline(),
            color = primaryColor,
            fontSize = ComposeScreenUtil.intToSp(12),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * Keeps only policies with a non-blank name, which is stricter than the empty checks in the other
 * cards. A whitespace-only name is dropped here. It shows at most two policies, and both the
 * "more" link and each item send ViewMajorProtectionPolicies.
 */
@Composable
fun majorGuaranteePolicyCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    shape: Shape = smallCornerShape,
    modifier: Modifier = Modifier
) {
    val policies = schoolInfo.majorProtectionPolicys
        .orEmpty()
        .filter { !it.name.isNullOrBlank() }
    // Returning before StrengthSectionCard means no card is drawn when no named policy remains.
    if (policies.isEmpty()) return

    val policiesToDisplay = policies.take(2)
    val showMore = policies.size > 2

    StrengthSectionCard(
        title = "保专业政策",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewMajorProtectionPolicies) }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            // After the filter every shown policy has a non-blank name, so the empty-string
            // fallback in title is never used for displayed items.
            policiesToDisplay.forEach { policy ->
                StrengthPolicyItem(
                    title = policy.name ?: "",
                    subtitle = policy.content,
                    onClick = {onAction(CollegeDetailAction.ViewMajorProtectionPolicies)}
                )
            }
        }
    }
}

@Composable
fun specialClassCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    shape: Shape = smallCornerShape,
    modifier: Modifier = Modifier
) {
    // Drops a class only when name, college, deadline, way, distributionIntro, advantage and
    // introduction are all empty.
    val classes = schoolInfo.specialClasses.orEmpty()
        .filter { item ->
            !(item.name.isNullOrEmpty() &&
                    item.college.isNullOrEmpty() &&
                    item.deadline.isNullOrEmpty() &&
                    item.way.isNullOrEmpty() &&
                    item.distributionIntro.isNullOrEmpty() &&
                    item.advantage.isNullOrEmpty() &&
                    item.introduction.isNullOrEmpty())
        }
    // When the filter leaves nothing, the function returns before drawing any card frame.
    if (classes.isEmpty()) return

    val extendedColors = localExtendedColors.current
    val classesToDisplay = classes.take(2)
    val showMore = classes.size > 2

    StrengthSectionCard(
        title = "特殊班型",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewSpecialClasses) }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            classesToDisplay.forEach { sc ->
                val name = sc.name?.takeIf { it.isNotEmpty() }
                val college = sc.college?.takeIf { it.isNotEmpty() }
                val deadline = sc.deadline?.takeIf { it.isNotEmpty() }
                val way = sc.way?.takeIf { it.isNotEmpty() }
                // Only one description line is shown, the first present in the order
                // distributionIntro, advantage, introduction, each with its own label. For
                // example, an empty distributionIntro and an advantage of "小班教学" give "班型优势：小班教学".
                val intro = when {
                    !sc.distributionIntro.isNullOrEmpty() -> "分流介绍：${sc.distributionIntro}"
                    !sc.advantage.isNullOrEmpty() -> "班型优势：${sc.advantage}"
                    !sc.introduction.isNullOrEmpty() -> "班型介绍：${sc.introduction}"
                    else -> null
                }

                // These are the fields the filter checks, so every class that survives it passes
                // this test.
                if (name != null || college != null || deadline != null || way != null || intro != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = extendedColors.collegeCardBg,
                                shape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
                            )
                            .clickable(onClick = {onAction(CollegeDetailAction.ViewSpecialClasses)})
                            .padding(
                                horizontal = ComposeScreenUtil.intToDp(12),
                                vertical = ComposeScreenUtil.intToDp(14)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (name != null) {
                            Text(
                                text = name,
                                color = extendedColors.collegePrimaryText,
                                fontSize = ComposeScreenUtil.intToSp(16),
                                fontWeight = FontWeight.Bold,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        // College and deadline each take a single line with a 6-unit gap above.
                        // With no name, the first of them still starts after that gap.
                        if (college != null) {
                            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
                            Text(
                                text = "所属学院：$college",
                                color = extendedColors.collegeSecondaryText,
                                fontSize = ComposeScreenUtil.intToSp(12),
                                lineHeight = ComposeScreenUtil.toSp(16.5),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        if (deadline != null) {
                            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
                            Text(
                                text = "招生截止：$deadline",
                                color = extendedColors.collegeSecondaryText,
                                fontSize = ComposeScreenUtil.intToSp(12),
                                lineHeight = ComposeScreenUtil.toSp(16.5),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        // The divider separates the header lines from the method and description
                        // text, and it is drawn only when at least one of those two follows.
                        if (way != null || intro != null) {
                            CollegeDetailHorizontalDivider(
                                modifier = Modifier.padding(vertical = ComposeScreenUtil.intToDp(12)),
                                color = extendedColors.collegeDivider
                            )
                        }

                        if (way != null) {
                            Text(
                                text = "招生方式：$way",
                                color = extendedColors.collegeSecondaryText,
                                fontSize = ComposeScreenUtil.intToSp(14),
                                lineHeight = ComposeScreenUtil.intToSp(20),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }

                        // The 12-unit gap appears only between the method and the description, so
                        // a block with just one of them has no trailing space.
                        if (way != null && intro != null) {
                            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
                        }

                        if (intro != null) {
                            Text(
                                text = intro,
                                color = extendedColors.collegeSecondaryText,
                                fontSize = ComposeScreenUtil.intToSp(14),
                                lineHeight = ComposeScreenUtil.intToSp(20),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                            )
                        }
                    }
                }
            }
        }
    }
}
