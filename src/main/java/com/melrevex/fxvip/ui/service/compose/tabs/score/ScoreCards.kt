/*
 * Renders the two score cards of a college detail screen, one with a school-level table and one
 * with a major-level table, plus a static notice block. Each card shows an optional four-item
 * filter bar whose taps become CollegeDetailAction.ShowFilterPicker events for the caller, then
 * picks a loading, empty or table body from its UI state. Table cells come from the score beans
 * through shared private formatters that turn missing values into a dash and normalize group
 * labels into 【…】 form. The school table places each row with a custom Layout that fits the last
 * two columns into leftover width, while the major table groups its rows into sections keyed by
 * school and major group.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.score

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.MajorScoreLineBean
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SchoolScoreLineBean
import com.melrevex.fxvip.bean.vip.ScoreCardFilterState
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider
import com.melrevex.fxvip.ui.service.compose.tabs.FixedWidthFilterBar
import com.melrevex.fxvip.ui.service.compose.tabs.FixedWidthFilterItem
import com.melrevex.fxvip.ui.service.viewmodel.MajorScoreUiState
import com.melrevex.fxvip.ui.service.viewmodel.SchoolScoreUiState
import com.melrevex.fxvip.widget.compose.ContentCard

/**
 * Only the bottom corners are rounded. The school card passes this shape, while the major card
 * passes none and so gets whatever ContentCard uses by default.
 */
private val cardShape = RoundedCornerShape(
    bottomStart = ComposeScreenUtil.intToDp(18),
    bottomEnd = ComposeScreenUtil.intToDp(18),
)

/**
 * The body is chosen in order: a spinner only while loading with no lines yet, the empty text only
 * once loaded with no lines, otherwise the table whenever lines exist, so a reload keeps showing
 * the previous lines. When the state is neither loading nor loaded and has no lines, only the
 * filter bar appears, if there is one.
 */
@Composable
fun CollegeScoreTableCard(
    schoolInfo: SchoolInfo,
    scoreUiState: SchoolScoreUiState,
    filterState: ScoreCardFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    ContentCard(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = ComposeScreenUtil.intToDp(16),
            top = ComposeScreenUtil.intToDp(16),
            end = ComposeScreenUtil.intToDp(16),
            bottom = ComposeScreenUtil.intToDp(12),
        ),
        title = "院校历年分数",
        shape = cardShape,
    ) {
        // The filter bar appears only when a filter state exists. "school_score" prefixes its test
        // tags and selects the picker source keys its taps report.
        filterState?.let {
            ScoreFilterSection(
                source = "school_score",
                state = it,
                onAction = onAction,
            )
        }
        when {
            scoreUiState.loading && scoreUiState.lines.isEmpty() -> {
                ScoreTableLoading()
            }

            scoreUiState.loaded && scoreUiState.lines.isEmpty() -> {
                ScoreTableEmpty("暂无分数线数据")
            }

            scoreUiState.lines.isNotEmpty() -> {
                SchoolScoreTable(scoreUiState.lines)
            }
        }
    }
}

/**
 * Follows the same three-way body choice as CollegeScoreTableCard, but feeds MajorScoreTable and
 * tags its filters with "major_score", which sends the major picker source keys.
 */
@Composable
fun MajorScoreTableCard(
    schoolInfo: SchoolInfo,
    scoreUiState: MajorScoreUiState,
    filterState: ScoreCardFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    ContentCard(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = ComposeScreenUtil.intToDp(16),
            top = ComposeScreenUtil.intToDp(16),
            end = ComposeScreenUtil.intToDp(16),
            bottom = ComposeScreenUtil.intToDp(12),
        ),
        title = "专业历年招生统计及分数",
    ) {
        filterState?.let {
            ScoreFilterSection(
                source = "major_score",
                state = it,
                onAction = onAction,
            )
        }
        when {
            scoreUiState.loading && scoreUiState.lines.isEmpty() -> {
                ScoreTableLoading()
            }

            scoreUiState.loaded && scoreUiState.lines.isEmpty() -> {
                ScoreTableEmpty("暂无分数线数据")
            }

            scoreUiState.lines.isNotEmpty() -> {
                MajorScoreTable(scoreUiState.lines)
            }
        }
    }
}

/**
 * Each of the two fixed tips is drawn as a row made of a small round accent-coloured bullet and
 * the tip text, below a small title.
 */
@Composable
fun ImportantTipSection(modifier: Modifier = Modifier) {
    val extendedColors = localExtendedColors.current
    val tips = listOf(
        "本平台历年录取数据，均参考各省市出版的填报指南以及各本专科院校的官网历年录取数据。",
        "本平台数据与各省教育考试院发布的数据一致，由于各省市加分政策、院校官网对征集志愿数据的显示等原因，会与院校官网存在数据不一致的情况，请以各省教育考试院发布的数据为准，本平台数据仅供参考。",
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ComposeScreenUtil.intToDp(16),
                end = ComposeScreenUtil.intToDp(16),
                bottom = ComposeScreenUtil.intToDp(8),
            ),
    ) {
        Text(
            text = "重要提示",
            color = extendedColors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            fontWeight = FontWeight.Normal,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(8)),
        ) {
            tips.forEach { tip ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(6)),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Bullet dot, shifted down to line up with the first text line
                    Box(
                        modifier = Modifier
                            .padding(top = ComposeScreenUtil.intToDp(6))
                            .size(ComposeScreenUtil.intToDp(4))
                            .background(extendedColors.collegeAccentBlue, CircleShape),
                    )
                    // weight(1f) gives the text whatever width is left after the bullet and the 6
                    // spacing, so long tips wrap inside the row instead of widening it.
                    Text(
                        text = tip,
                        modifier = Modifier.weight(1f),
                        color = extendedColors.collegeSecondaryText,
                        fontSize = ComposeScreenUtil.intToSp(12),
                        lineHeight = ComposeScreenUtil.toSp(16.5),
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    )
                }
            }
        }
    }
}

/**
 * hasGroupLabel is computed once over all lines, so the second header title and every row's code
 * cell agree. If even one line yields a group label, all rows use the combined code form. The
 * fixed widths sum to 60+100+40+107 plus three 12 gaps, which is 343.
 */
@Composable
private fun SchoolScoreTable(lines: List<SchoolScoreLineBean>) {
    val hasGroupLabel = anyHasGroupLabel(lines)
    val columns = listOf(
        ScoreFixedColumn("批次", ComposeScreenUtil.intToDp(60)),
        ScoreFixedColumn(if (hasGroupLabel) "院校/专业组代码" else "院校代码", ComposeScreenUtil.intToDp(100)),
        ScoreFixedColumn("科目", ComposeScreenUtil.intToDp(40)),
        ScoreFixedColumn("最低分/位次", ComposeScreenUtil.intToDp(107), TextAlign.End),
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A divider goes under the header and then before every row but the first, so the table
        // never ends with a divider.
        SchoolScoreHeader(columns)
        ScoreDivider()
        lines.forEachIndexed { index, line ->
            if (index > 0) {
                ScoreDivider()
            }
            SchoolScoreLineRow(line, hasGroupLabel, columns)
        }
    }
}

/**
 * Draws the column titles at their fixed widths in a Row with 12 gaps, each kept to one line with
 * an ellipsis, in the secondary text colour.
 */
@Composable
private fun SchoolScoreHeader(columns: List<ScoreFixedColumn>) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(12)),
        horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        columns.forEach { column ->
            Text(
                text = column.title,
                modifier = Modifier.width(column.width),
                color = extendedColors.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(12),
                textAlign = column.textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }
}

/**
 * Lays out the four cells by hand. The batch and code cells get their fixed column widths. The
 * subject and score cells share whatever is left: the score cell first takes its natural one-line
 * width, and the subject cell takes its natural width capped by what remains. The score cell is
 * pinned to the right edge. Measurables follow the content order: 0 batch, 1 code, 2 subject, 3
 * score.
 */
@Composable
private fun SchoolScoreLineRow(
    bean: SchoolScoreLineBean,
    hasGroupLabel: Boolean,
    columns: List<ScoreFixedColumn>,
) {
    Layout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        content = {
            ScoreLineTextCell(textOrDash(bean.batch))
            ScoreLineTextCell(schoolTitle(bean, hasGroupLabel))
            ScoreLineTextCell(subjectsText(bean))
            ScoreLineTextCell(schoolLowestScoreText(bean), textAlign = TextAlign.End)
        },
    ) { measurables, constraints ->
        val gap = ComposeScreenUtil.intToDp(12).roundToPx()
        val col1Width = columns[0].width.roundToPx()
        val col2Width = columns[1].width.roundToPx()
        val metricWidth = columns[3].width.roundToPx()
        // The last two columns share whatever width is left after the fixed ones
        val availableMetricSpace = constraints.maxWidth - col1Width - col2Width - (gap * 3)
        // Worked example in pixels: with maxWidth 400, col1 60, col2 100 and gap 12, the available
        // space is 400-60-100-36 = 204. A score text 90 wide stays 90, being under both 107 and
        // 204. A subject text 150 wide is cut to 204-90 = 114. If the available space is negative,
        // both widths become 0.
        val col4Width = measurables[3]
            .maxIntrinsicWidth(Int.MAX_VALUE)
            .coerceAtMost(metricWidth)
            .coerceAtMost(availableMetricSpace.coerceAtLeast(0))
        // maxIntrinsicWidth asks for the width the text needs without wrapping. Taking the score
        // width off first gives the score cell priority over the subject cell.
        val col3Width = measurables[2]
            .maxIntrinsicWidth(Int.MAX_VALUE)
            .coerceAtMost(availableMetricSpace - col4Width)
            .coerceAtLeast(0)

        // Each cell is measured at an exact width. minHeight is reset to 0 so cells keep their own
        // height instead of inheriting the parent's minimum, while the parent's maxHeight still
        // applies.
        val placeables = listOf(
            measurables[0].measure(
                constraints.copy(
                    minWidth = col1Width,
                    maxWidth = col1Width,
                    minHeight = 0,
                ),
            ),
            measurables[1].measure(
                constraints.copy(
                    minWidth = col2Width,
                    maxWidth = col2Width,
                    minHeight = 0,
                ),
            ),
            measurables[2].measure(
                constraints.copy(
                    minWidth = col3Width,
                    maxWidth = col3Width,
                    minHeight = 0,
                ),
            ),
            measurables[3].measure(
                constraints.copy(
                    minWidth = col4Width,
                    maxWidth = col4Width,
                    minHeight = 0,
                ),
            ),
        )
        // The row is as tall as its tallest cell, clamped into the height range the parent allows.
        val rowHeight = constraints.constrainHeight(placeables.maxOf { it.height })

        layout(constraints.maxWidth, rowHeight) {
            var x = 0
            // Each cell is centred vertically. coerceAtLeast(0) keeps a cell taller than the
            // clamped row at the top instead of giving it a negative offset.
            placeables[0].placeRelative(x, ((rowHeight - placeables[0].height) / 2).coerceAtLeast(0))
            x += col1Width + gap
            placeables[1].placeRelative(x, ((rowHeight - placeables[1].height) / 2).coerceAtLeast(0))
            x += col2Width + gap
            placeables[2].placeRelative(x, ((rowHeight - placeables[2].height) / 2).coerceAtLeast(0))

            // The score cell ends exactly at the right edge however wide the subject is. In the
            // example above it starts at 400-90 = 310. The subject starts at 60+12+100+12 = 184
            // and ends at 298, so a subject at its cap always leaves exactly one gap of 12 before
            // the score.
            val metricStart = constraints.maxWidth - col4Width
            placeables[3].placeRelative(
                x = metricStart,
                y = ((rowHeight - placeables[3].height) / 2).coerceAtLeast(0),
            )
        }
    }
}

/**
 * Shows a header, then one titled section per group key with its rows. Column widths are
 * 50+122+95+40 plus three 12 gaps, the same 343 total as the school table.
 */
@Composable
private fun MajorScoreTable(lines: List<MajorScoreLineBean>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val columns = listOf(
            ScoreFixedColumn("专业代码", ComposeScreenUtil.intToDp(50)),
            ScoreFixedColumn("专业详情", ComposeScreenUtil.intToDp(122)),
            ScoreFixedColumn("最低分/位次", ComposeScreenUtil.intToDp(95)),
            ScoreFixedColumn("人数", ComposeScreenUtil.intToDp(40), TextAlign.End),
        )
        ScoreMetricsHeader(columns)
        // Sections come in the order their keys first appear, so lines sharing a key are merged
        // even when they are not next to each other in the list.
        val sections = groupMajorSections(lines)
        // Each section header gets an indexed test tag. Only the first has no top padding, so
        // later sections sit 12 below the previous divider.
        sections.forEachIndexed { sectionIndex, section ->
            MajorScoreSectionHeader(
                title = section.title,
                tag = "major_score_section_header_$sectionIndex",
                modifier = Modifier.padding(
                    top = if (sectionIndex == 0) {
                        ComposeScreenUtil.intToDp(0)
                    } else {
                        ComposeScreenUtil.intToDp(12)
                    },
                ),
            )
            // Rows are top-aligned because the detail cell can be taller than the others when it
            // shows notes.
            section.lines.forEachIndexed { index, line ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = ComposeScreenUtil.intToDp(14)),
                    horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
                    verticalAlignment = Alignment.Top,
                ) {
                    FixedWidthScoreTextCell(textOrDash(line.code), columns[0].width)
                    // notes is null when missing or blank, which drops both the notes text and its
                    // spacer.
                    FixedWidthMajorDetailCell(
                        text = textOrDash(line.name),
                        notes = line.notes?.takeIf { it.isNotBlank() },
                        width = columns[1].width,
                    )
                    FixedWidthScoreTextCell(majorLowestScoreText(line), columns[2].width)
                    FixedWidthScoreTextCell(enrollmentText(line), columns[3].width, TextAlign.End)
                }
                // Every row gets a divider except the very last row of the last section. The last
                // row of an earlier section still gets one, drawn just above the next section
                // header.
                if (sectionIndex != sections.lastIndex || index != section.lines.lastIndex) {
                    ScoreDivider()
                }
            }
        }
    }
}

/**
 * A full-width section title drawn over a horizontal gradient that runs from the theme's gradient
 * start colour to white. The tag lets tests find each header by its index.
 */
@Composable
private fun MajorScoreSectionHeader(
    title: String,
    tag: String,
    modifier: Modifier = Modifier,
) {
    val extendedColors = localExtendedColors.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(tag)
            .drawWithCache {
                // The gradient bleeds past both edges of the header
                val bleed = ComposeScreenUtil.intToDp(16).toPx()
                // drawWithCache keeps this brush until the size changes. Spanning the gradient
                // from -bleed to width+bleed stretches the colours over the whole widened
                // rectangle. The bleed of 16 equals the cards' horizontal content padding.
                val gradientBrush = Brush.horizontalGradient(
                    colors = listOf(extendedColors.collegeGradientStart, Color.White),
                    startX = -bleed,
                    endX = size.width + bleed,
                )
                onDrawBehind {
                    // The rectangle starts bleed to the left and is two bleeds wider than the
                    // header, so it covers both overhangs.
                    drawRect(
                        brush = gradientBrush,
                        topLeft = Offset(-bleed, 0f),
                        size = Size(size.width + bleed * 2f, size.height),
                    )
                }
            }
            .padding(vertical = ComposeScreenUtil.intToDp(7)),
    ) {
        Text(
            text = title,
            color = extendedColors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

/**
 * Builds the section key from a school identity plus the major group label with the 组 form. The
 * school identity is schoolCode, then schoolId, then code, then a dash. For example, schoolCode
 * "1001" with majorGroup "3" gives "1001【3组】", and with no group it gives just "1001".
 */
private fun majorSectionKey(bean: MajorScoreLineBean): String {
    val schoolKey = bean.schoolCode.nonBlankOrNull()
        ?: bean.schoolId.nonBlankOrNull()
        ?: bean.code.nonBlankOrNull()
        ?: "—"
    val groupLabel = formatGroupLabel(bean.majorGroup, includeZu = true)
    return if (groupLabel.isNullOrBlank()) {
        schoolKey
    } else {
        "$schoolKey$groupLabel"
    }
}

/**
 * The name wraps within the fixed width because it sets no maxLines. Notes, when present, appear 2
 * below it in smaller secondary text.
 */
@Composable
private fun FixedWidthMajorDetailCell(
    text: String,
    notes: String?,
    width: Dp,
) {
    val extendedColors = localExtendedColors.current
    Column(
        modifier = Modifier.width(width),
    ) {
        Text(
            text = text,
            color = extendedColors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        if (notes != null) {
            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(2)))
            Text(
                text = notes,
                color = extendedColors.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(12),
                lineHeight = ComposeScreenUtil.intToSp(16),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }
}

/**
 * A fixed-width text cell used by the major table. A null color falls back to the theme's primary
 * text colour. No maxLines is set, so long text wraps to more lines.
 */
@Composable
private fun FixedWidthScoreTextCell(
    text: String,
    width: Dp,
    textAlign: TextAlign = TextAlign.Start,
    color: Color? = null,
) {
    Text(
        text = text,
        modifier = Modifier.width(width),
        color = color ?: localExtendedColors.current.collegePrimaryText,
        fontSize = ComposeScreenUtil.intToSp(14),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

/**
 * A small accent-coloured spinner centred in a full-width box with 24 vertical padding.
 */
@Composable
private fun ScoreTableLoading() {
    val extendedColors = localExtendedColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(24)),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(ComposeScreenUtil.intToDp(18)),
            color = extendedColors.collegeAccentBlue,
            strokeWidth = ComposeScreenUtil.intToDp(2),
        )
    }
}

/**
 * A centred message in secondary text with 18 vertical padding, used when a loaded list is empty.
 */
@Composable
private fun ScoreTableEmpty(text: String) {
    val extendedColors = localExtendedColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(18)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = extendedColors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
        )
    }
}

/**
 * Both tables draw their dividers through this one function, so changing it changes both.
 */
@Composable
private fun ScoreDivider() {
    CollegeDetailHorizontalDivider()
}

/**
 * Draws the major table's header in the same way as SchoolScoreHeader, but with titles in the
 * accent blue colour.
 */
@Composable
private fun ScoreMetricsHeader(columns: List<ScoreFixedColumn>) {
    val extendedColors = localExtendedColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(12)),
        horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        columns.forEach { column ->
            Text(
                text = column.title,
                modifier = Modifier.width(column.width),
                color = extendedColors.collegeAccentBlue,
                fontSize = ComposeScreenUtil.intToSp(12),
                textAlign = column.textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }
}

/**
 * Fills whatever width the custom Layout assigns. Text is at least 20 tall and at most 10 lines,
 * then ellipsized. A null color falls back to the theme's primary text colour.
 */
@Composable
private fun ScoreLineTextCell(
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color? = null,
) {
    val textColor = color ?: localExtendedColors.current.collegePrimaryText
    Box(
        modifier = Modifier
            .heightIn(min = ComposeScreenUtil.intToDp(20))
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            fontSize = ComposeScreenUtil.intToSp(14),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 10,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

/**
 * Builds four picker items in order: province, year, subject and batch, with widths
 * 86.5+80.5+88+88 = 343. Each tap sends ShowFilterPicker with the options, the current selection
 * and an empty-list tip. The source key joins the card source with the filter name, for example
 * "school_score_year", and any source other than "school_score" maps to the major keys. Subject
 * and batch options come from state methods rather than raw lists.
 */
@Composable
private fun ScoreFilterSection(
    source: String,
    state: ScoreCardFilterState,
    onAction: (CollegeDetailAction) -> Unit,
) {
    FixedWidthFilterBar(
        items = listOf(
            FixedWidthFilterItem(
                value = state.provinceDisplay(),
                width = ComposeScreenUtil.toDp(86.5),
                testTag = "${source}_province_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = if (source == "school_score") {
                                "school_score_province"
                            } else {
                                "major_score_province"
                            },
                            options = state.provinceOptions,
                            selectedValue = state.selectedProvince,
                            emptyTip = "暂无可选省份",
                        ),
                    )
                },
            ),
            FixedWidthFilterItem(
                value = state.yearDisplay(),
                width = ComposeScreenUtil.toDp(80.5),
                testTag = "${source}_year_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = if (source == "school_score") {
                                "school_score_year"
                            } else {
                                "major_score_year"
                            },
                            options = state.yearOptions,
                            selectedValue = state.selectedYear,
                            emptyTip = "暂无可选年份",
                        ),
                    )
                },
            ),
            FixedWidthFilterItem(
                value = state.subjectDisplay(),
                width = ComposeScreenUtil.intToDp(88),
                testTag = "${source}_subject_filter",
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = if (source == "school_score") {
                                "school_score_subject"
                            } else {
                                "major_score_subject"
                            },
                            options = state.subjectPickerOptions(),
                            selectedValue = state.selectedSubject,
                            emptyTip = "暂无可选科类",
                        ),
                    )
                },
            ),
            FixedWidthFilterItem(
                value = state.batchDisplay(),
                width = ComposeScreenUtil.intToDp(88),
                testTag = "${source}_batch_filter",
                alignEnd = true,
                onClick = {
                    onAction(
                        CollegeDetailAction.ShowFilterPicker(
                            source = if (source == "school_score") {
                                "school_score_batch"
                            } else {
                                "major_score_batch"
                            },
                            options = state.batchPickerOptions(),
                            selectedValue = state.selectedBatch,
                            emptyTip = "暂无可选批次",
                        ),
                    )
                },
            ),
        ),
        modifier = Modifier.padding(bottom = ComposeScreenUtil.intToDp(12)),
    )
}

/**
 * Text for the second column. Without group labels the order is schoolCode, then code, then name,
 * then a dash. With them, schoolCode "1001" plus label "【02】" gives "1001【02】", a code alone gives
 * "1001", and a label alone gives "【02】".
 */
private fun schoolTitle(bean: SchoolScoreLineBean, includeGroupLabel: Boolean): String {
    val schoolCode = bean.schoolCode.nonBlankOrNull() ?: bean.code.nonBlankOrNull()
    if (!includeGroupLabel) {
        return schoolCode ?: textOrDash(bean.name)
    }

    val groupLabel = schoolGroupLabel(bean)
    return when {
        schoolCode != null && !groupLabel.isNullOrBlank() -> "$schoolCode$groupLabel"
        schoolCode != null -> schoolCode
        !groupLabel.isNullOrBlank() -> groupLabel
        else -> textOrDash(bean.name)
    }
}

/**
 * code is used as the label source only when it is non-blank and differs from schoolCode. For
 * example, schoolCode "1001" with code "1001[02]" gives "【02】". Because formatGroupLabel returns
 * null only for blank input or empty brackets, any line whose chosen source has text yields a
 * label.
 */
private fun schoolGroupLabel(bean: SchoolScoreLineBean): String? {
    val schoolCode = bean.schoolCode.nonBlankOrNull()
    // A code differing from the school code carries the group; otherwise fall back to the name
    return formatGroupLabel(
        raw = if (bean.code.nonBlankOrNull() != null && bean.code != schoolCode) {
            bean.code
        } else {
            bean.name
        },
        includeZu = false,
    )
}

/**
 * Blank subjects become an empty string rather than the dash used by the other cells.
 */
private fun subjectsText(bean: SchoolScoreLineBean): String {
    return bean.subjectsShow.nonBlankOrNull().orEmpty()
}

/**
 * Joins score and rank, for example "612/15234". When both are missing it gives "—/—".
 */
private fun schoolLowestScoreText(bean: SchoolScoreLineBean): String {
    return "${scoreOrDash(bean.lowestScore)}/${longOrDash(bean.lowestOrder)}"
}

private fun majorLowestScoreText(bean: MajorScoreLineBean): String {
    return "${scoreOrDash(bean.lowestScore)}/${longOrDash(bean.lowestOrder)}"
}

/**
 * Shows the enrolment count, or a dash when it is missing.
 */
private fun enrollmentText(bean: MajorScoreLineBean): String {
    return intOrDash(bean.enrollmentNumber)
}

/**
 * Normalizes a group label to the form 【…】, adding or stripping the "组" suffix
 * depending on [includeZu].
 */
private fun formatGroupLabel(raw: String?, includeZu: Boolean): String? {
    // Tries, in order, full-width brackets, then ASCII brackets, then the first run of digits,
    // then the whole text. Input that is null or blank after trimming gives null.
    val text = raw.orEmpty().trim()
    if (text.isBlank()) {
        return null
    }

    // Takes the text between the first 【 and the next 】. For example, "【05】" gives "【05组】" when
    // includeZu is set, and "【05组】" gives "【05】" when it is not.
    if ("【" in text && "】" in text) {
        val value = text.substringAfter("【").substringBefore("】").trim()
        if (value.isBlank()) return null
        return when {
            includeZu && "组" !in value -> "【${value}组】"
            // replace removes every 组 in the value, not only a trailing one.
            !includeZu && "组" in value -> "【${value.replace("组", "")}】"
            else -> "【$value】"
        }
    }

    // Same handling as the full-width case, but the output always uses full-width brackets: "[3]"
    // gives "【3组】" or "【3】".
    if ("[" in text && "]" in text) {
        val value = text.substringAfter("[").substringBefore("]").trim()
        if (value.isBlank()) return null
        return when {
            includeZu && "组" !in value -> "【${value}组】"
            !includeZu && "组" in value -> "【${value.replace("组", "")}】"
            else -> "【$value】"
        }
    }

    // Only the first digit run is kept and the rest is dropped. For example, "A12" gives "【12】",
    // or "【12组】" when includeZu is set.
    val number = Regex("""(\d+)""").find(text)?.groupValues?.getOrNull(1)
    if (!number.isNullOrBlank()) {
        return if (includeZu) "【${number}组】" else "【$number】"
    }
    // Text with no digits is wrapped whole. When removing the suffix, 专业 is stripped as well and
    // the result is trimmed.
    return if (includeZu && "组" !in text) {
        "【${text}组】"
    } else if (!includeZu && "组" in text) {
        "【${text.replace("专业", "").replace("组", "").trim()}】"
    } else {
        "【$text】"
    }
}

/**
 * One labelled line is enough to switch the whole school table to the combined code column.
 */
private fun anyHasGroupLabel(lines: List<SchoolScoreLineBean>): Boolean {
    return lines.any { schoolGroupLabel(it) != null }
}

/**
 * linkedMapOf keeps keys in first-seen order. A blank key would get a per-index key, which keeps
 * such lines in a section of their own.
 */
private fun groupMajorSections(lines: List<MajorScoreLineBean>): List<MajorScoreSection> {
    val grouped = linkedMapOf<String, MutableList<MajorScoreLineBean>>()
    lines.forEachIndexed { index, line ->
        val key = majorSectionKey(line).ifBlank { "section_$index" }
        grouped.getOrPut(key) { mutableListOf() }.add(line)
    }
    return grouped.map { (key, sectionLines) ->
        MajorScoreSection(key, sectionLines)
    }
}

/**
 * Null or blank values become a dash. Any other value is returned as it is, without trimming.
 */
private fun textOrDash(value: String?): String {
    return value.nonBlankOrNull() ?: "—"
}

/**
 * Whole numbers drop the decimal part, so 612.0 gives "612". Other values get one decimal, so
 * 612.5 gives "612.5".
 */
private fun scoreOrDash(value: Double?): String {
    if (value == null) return "—"
    return if (value % 1.0 == 0.0) {
        value.toInt().toString()
    } else {
        "%.1f".format(value)
    }
}

private fun intOrDash(value: Int?): String {
    return value?.toString() ?: "—"
}

private fun longOrDash(value: Long?): String {
    return value?.toString() ?: "—"
}

/**
 * Whitespace-only text counts as blank and gives null. Any other string is returned unchanged, not
 * trimmed.
 */
private fun String?.nonBlankOrNull(): String? {
    return if (this.isNullOrBlank()) null else this
}
