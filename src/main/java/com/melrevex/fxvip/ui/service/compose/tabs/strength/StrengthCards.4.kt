package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider

private val DefaultCardShape = RoundedCornerShape(0.dp)

/**
 * Caps the rows listed in each card; more entries than this sets hasMore.
 */
private const val LABS_PER_ROW = 5

private const val ALL_SUBJECTS_KEY = "__all__"

/** 双一流学科卡片：按年份去重并倒序排列，展示所选年份的学科，最多列出 5 个。 */
@Composable
fun DualFirstClassCard(
    schoolInfo: SchoolInfo,
    selectedRound: String? = null,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape,
) {
    // Entries with a blank round or no subject names are dropped first, so every kept round has
    // something to list; for a duplicate round (compared after trimming) only its first entry
    // survives.
    val rounds = schoolInfo.doubleSubjects
        .orEmpty()
        .filter { !it.round.isNullOrBlank() && it.subjectNames().isNotEmpty() }
        .distinctBy { it.round.orEmpty().trim() }
        .sortedByDescending { it.round.gradeRank() }
    // With no usable round the card is not drawn at all.
    if (rounds.isEmpty()) return
    // selectedRound is matched against the untrimmed round; when it is null or unmatched, the
    // first round after sorting is shown.
    val round = rounds.firstOrNull { it.round == selectedRound } ?: rounds.first()
    val subjects = round.subjectNames()
    // A non-null number takes precedence over the count of listed subjects, so the badge can
    // exceed the five rows shown.
    val labCount = round.number?.toInt() ?: subjects.size

    // 所有年份，供标题栏的年份项使用
    val rowRounds = rounds.mapNotNull { it.round }
    val hasMore = subjects.size > LABS_PER_ROW

    StrengthSectionCard(
        title = "双一流学科",
        modifier = modifier,
        shape = shape,
        labCount = labCount,
        hasMore = hasMore,
        // 整卡点击跳转详情页
        onClick = {
            onAction(CollegeDetailAction.ViewDualFirstClassSubjects(round.uuid))
        },
        // 标题栏展示当前年份
        header = {
            toggleItem(
                text = round.round ?: "",
                enabled = rowRounds.isNotEmpty(),
                onClick = {
                    if (rowRounds.isNotEmpty()) {
                        onAction(CollegeDetailAction.ViewDualFirstClassSubjects(round.uuid))
                    }
                },
            )
        },
    ) {
        subjects.take(LABS_PER_ROW).forEachIndexed { i, name ->
            if (i > 0) CollegeDetailHorizontalDivider()
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ComposeScreenUtil.intToDp(14)),
                color = AppTheme.extendedColors.itemTextColor,
                fontSize = ComposeScreenUtil.intToSp(15),
            )
        }
    }
}

/**
 * 该院校是否有至少一条推荐专业。
 */
fun SchoolInfo.hasFeaturedMajors(): Boolean =
    toFeaturedMajorRows(featuredMajors.orEmpty()).isNotEmpty()

@Composable
fun EmploymentReportCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape,
) {
    val reports = schoolInfo.employmentReports.orEmpty().filter { !it.name.isNullOrBlank() }
    // With no named report the card is skipped entirely.
    if (reports.isEmpty()) return
    val hasMore = reports.size > LABS_PER_ROW

    // 就业报告：整卡点击跳列表
    StrengthSectionCard(
        title = "就业报告",
        modifier = modifier,
        shape = shape,
        hasMore = hasMore,
        onClick = { onAction(CollegeDetailAction.ViewEmploymentReports) },
    ) {
        reports.take(LABS_PER_ROW).forEachIndexed { i, report ->
            if (i > 0) CollegeDetailHorizontalDivider()
            policyItem(report.name.orEmpty()) { onAction(CollegeDetailAction.ViewEmploymentReport(report)) }
        }
    }
}

/**
 * 该院校是否有至少一条学科评估。
 */
fun SchoolInfo.hasSubjectReviews(): Boolean =
    subjectReviews.orEmpty().toSubjectReviewRows().isNotEmpty()
