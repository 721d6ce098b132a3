/*
 * Renders the cards of a college's strength tab from a SchoolInfo, and supplies the list
 * transforms and visibility checks that go with them. Most list cards follow one path: filter the
 * source list down to named entries, return without emitting anything when the result is empty,
 * and show a short preview inside StrengthSectionCard. When the list is longer than the preview,
 * the card's header arrow is switched on. Every click is reported as a CollegeDetailAction through
 * the caller's onAction, and navigation is left to the caller. The hasNamed…, hasFeaturedMajors,
 * hasSubjectReviews and …NamesBlank extensions use the same filters as their cards, so a caller
 * can tell beforehand whether a card will draw. Two custom SubcomposeLayouts pin trailing icons
 * against titles that may wrap.
 */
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrevex.fxvip.bean.vip.SchoolMaster
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import androidx.compose.material3.Text
import com.melrevex.fxvip.bean.vip.SchoolCollege
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.fxvip.bean.vip.FeaturedMajor
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import com.melrevex.fxvip.bean.vip.Laboratory
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.ui.compose.defaultPlaceholder
import androidx.compose.ui.unit.constrainHeight
import com.melrevex.fxvip.widget.compose.ComposeSeeMoreButton
import kotlin.math.max
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily

/**
 * Corner shape for every card after the first. smallCornerShape exposes it, and it is the default
 * shape of the section cards.
 */
private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(18))

/**
 * This constant is the preview length for departments, double first-class subjects and employment
 * reports, not only for labs. It also sets the point at which those cards turn on the header
 * arrow.
 */
private const val LABS_PER_ROW = 5
private const val DEFAULT_COLUMNS = 2
private const val COLUMN_COUNT = 2

/**
 * Shared frame for a section. The outer 12dp horizontal padding is applied before clip and
 * background, so it acts as a margin outside the white card. The inner padding then insets the
 * content. The children are laid out in this order: header, a fixed 12dp gap, the caller's
 * content, a dividerSpace gap, and a closing divider. When expanded is false, the header is held
 * to 24dp; when it is true, the header takes its natural height.
 */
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
    Column(
        modifier = modifier
            .padding(horizontal = ComposeScreenUtil.intToDp(12))
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White)
            .padding(horizontal = ComposeScreenUtil.intToDp(12), vertical = ComposeScreenUtil.intToDp(12))
    ) {
        // When header is null, the whole title row is clickable. When header is non-null, only the
        // arrow icon triggers onMoreClick.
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
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
        content()
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(dividerSpace))
        CollegeDetailHorizontalDivider()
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
    // A null list is treated as empty. Entries whose name is null or blank are dropped before the
    // count and the preview, so showMore compares only named policies against 2.
    val policies = (schoolInfo.transferPolicys ?: emptyList()).filter { !it.name.isNullOrBlank() }
    if (policies.isEmpty()) return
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
            // Only the first two named policies are drawn. Any further ones can be reached only
            // through ViewTransferPolicies.
            policies.take(2).forEach { policy ->
                StrengthPolicyItem(
                    title = policy.name ?: "",
                    subtitle = policy.context,
                    onClick = transferPolicyAction(onAction, policy)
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
    // Tutors are kept by collegeName rather than by any personal name. Each row therefore shows a
    // college, and its click carries the whole tutor object.
    val tutors = (schoolInfo.tutorList ?: emptyList()).filter { !it.collegeName.isNullOrBlank() }
    if (tutors.isEmpty()) return
    val showMore = tutors.size > 5
    StrengthSectionCard(
        title = "导师名单",
        modifier = modifier,
        shape = shape,
        expanded = showMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewTutorList) }
    ) {
        // A divider goes before every row except the first, so five rows get four dividers.
        tutors.take(5).forEachIndexed { index, tutor ->
            if (index > 0) {
                CollegeDetailHorizontalDivider()
            }
            TutorCollegeItem(
                collegeName = tutor.collegeName ?: "",
                onClick = { onAction(CollegeDetailAction.ViewTutorDetail(tutor)) }
            )
        }
    }
}

@Composable
private fun TutorCollegeItem(collegeName: String, onClick: () -> Unit) {
    // The padding is applied after clickable, so the touch area includes the 12dp vertical
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text(
            text = collegeName,
            color = localExtendedColors.current.collegePrimaryText,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = ComposeScreenUtil.intToSp(15)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Color.Unspecified leaves the drawable's own colors untinted.
        Icon(painter = painterResource(R.drawable.right_icon), contentDescription = null, tint = Color.Unspecified)
    }
}

/**
 * Title-and-trailing header built on FirstLineAlignedTrailingRow, which centers the trailing
 * content on the first line of a wrapped title. The caller's trailing lambda is passed on through
 * StrengthSectionHeaderTrailing rather than being drawn directly.
 */
@Composable
private fun SectionHeader(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
    trailing: @Composable (RowScope.() -> Unit)? = null
) {
    FirstLineAlignedTrailingRow(
        title = title,
        modifier = modifier,
        titleStyle = TextStyle(
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.SemiBold,
            color = color,
            lineHeight = ComposeScreenUtil.intToSp(22)
        ),
        trailing = { StrengthSectionHeaderTrailing(trailing) }
    )
}

/**
 * Chooses between two layouts depending on whether a header slot is given. With a slot, it builds
 * a Row of title, slot and arrow. Without a slot, it builds a title row in which the whole row is
 * the click target.
 */
@Composable
private fun RowSectionHeader(
    title: String,
    count: Int?,
    expanded: Boolean,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)?
) {
    // A count is appended after two spaces. For example, title "重点实验室" with count 7 gives "重点实验室
    // 7". A null count leaves the title unchanged.
    val displayTitle = count?.let { "$title  $it" } ?: title
    if (content != null) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            androidx.compose.material3.Text(
                text = displayTitle,
                color = localExtendedColors.current.collegePrimaryText,
                style = TextStyle(
                    fontSize = ComposeScreenUtil.intToSp(16),
                    fontWeight = FontWeight.Medium,
                    lineHeight = ComposeScreenUtil.intToSp(22)
                )
            )
            // The slot takes whatever width the title and arrow leave over, and it scrolls
            // horizontally. This keeps long content from pushing the arrow off screen.
            Row(
                modifier = Modifier
                    .padding(start = ComposeScreenUtil.intToDp(12))
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
            // The arrow points up when expanded and down otherwise. The icon's own 18dp box is the
            // only click target in this branch.
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = if (expanded) "收起" else "展开",
                modifier = Modifier.size(ComposeScreenUtil.intToDp(18))
                    .clickable(onClick = onMoreClick),
                tint = Color.Unspecified
            )
        }
    } else {
        // The clickable is added to the modifier the card passed in, so the full-width header row,
        // including its fixed 24dp height when collapsed, responds to taps.
        SectionHeader(
            title = displayTitle,
            color = localExtendedColors.current.collegePrimaryText,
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

/**
 * Line height is the font size plus 5. For example, 13 gives 18sp and 30 gives 35sp.
 */
@Composable
internal fun metaText(text: String, color: Color, fontSize: Int) {
    androidx.compose.material3.Text(
        text = text,
        color = color,
        style = TextStyle(fontSize = ComposeScreenUtil.intToSp(fontSize), lineHeight = ComposeScreenUtil.intToSp(fontSize + 5))
    )
}

@Composable
internal fun importantMajorText(text: String) {
    androidx.compose.material3.Text(
        text = text,
        color = localExtendedColors.current.collegePriceRed,
        style = TextStyle(fontSize = ComposeScreenUtil.intToSp(13), fontWeight = FontWeight.Medium)
    )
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
            metaText(item.startText, localExtendedColors.current.collegeSecondaryText, 13)
            // A null field omits the direction line entirely, leaving only the start-score line.
            item.field?.let {
                metaText("专业方向：$it", localExtendedColors.current.collegeSecondaryText, 13)
            }
        }
        metaText(item.diffValue, localExtendedColors.current.collegePriceRed, 30)
    }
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
            style = TextStyle(fontSize = fontSize, lineHeight = (fontSize.value + 6).sp, fontWeight = fontWeight)
        )
    }
}

/**
 * Builds a constant list of three items that does not depend on any input.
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
/**
 * Grade labels from highest to lowest, with the unrated label last. normalizeLevel also produces
 * this unrated label for a missing or blank level.
 */
internal val gradeLevels = listOf("A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "未评级")

/**
 * Square top corners and 18dp bottom corners. It is MasterDoctorCard's default shape, and
 * largeCornerShape exposes it.
 */
private val HEADER_SHAPE = RoundedCornerShape(
    topStart = ComposeScreenUtil.intToDp(0),
    topEnd = ComposeScreenUtil.intToDp(0),
    bottomEnd = ComposeScreenUtil.intToDp(18),
    bottomStart = ComposeScreenUtil.intToDp(18)
)

internal data class StrengthSubject(
    val name: String,
    val level: String,
    val degree: String,
    val isShort: Boolean,
    val tags: List<String>,
    val canOpenLab: Boolean
)

private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))

internal data class AdmissionTipsModel(
    val tips: List<String>,
    val majorSpots: List<String>,
    val candidateCount: String
)

/**
 * A null field suppresses the direction line in scoreGapRow.
 */
internal data class ScoreGapItem(
    val startText: String,
    val field: String?,
    val diffValue: String
)

/** The first card under the tab bar: square top, rounded bottom. */
val largeCornerShape: Shape = HEADER_SHAPE

/** Every following card: all corners rounded. */
val smallCornerShape: Shape = DefaultCardShape

/**
 * Builds the four summary metrics. masterSubjects is split by masterType 0 to 3. Entries with any
 * other masterType are not counted in any metric.
 */
private fun strengthMetrics(info: SchoolInfo): List<StrengthMetric> {
    val masters = info.masterSubjects.orEmpty()

    val doctor = masters.filter { it.masterType == 0L }
    val professional = masters.filter { it.masterType == 1L }
    val doctorPro = masters.filter { it.masterType == 2L }
    val masterPro = masters.filter { it.masterType == 3L }

    // An explicit number wins; otherwise count the distinct subjects.
    fun totalPoints(items: List<SchoolMaster>): Int =
        items.sumOf { m -> m.number?.toInt() ?: m.subjects.orEmpty().toSet().size }

    // Shows "first/second" whenever at least one side is non-zero, so 3 and 0 give "3/0". Only 0
    // and 0 gives "-/-" with the missing flag set.
    fun formatFraction(first: Int, second: Int): Pair<String, Boolean> {
        return if (first + second > 0) "$first/$second" to false else "-/-" to true
    }

    // masterType 0 and 1 are paired into the first metric, and 2 and 3 into the second. For
    // example, one type-0 entry with number 4 and one type-1 entry with subjects [a, a, b] and no
    // number give "4/2".
    val (doctorValue, doctorMissing) = formatFraction(
        totalPoints(doctor),
        totalPoints(professional)
    )
    val (masterValue, masterMissing) = formatFraction(
        totalPoints(doctorPro),
        totalPoints(masterPro)
    )

    // Always four metrics in this order. A null rate shows "-" and sets isPlaceholder.
    return listOf(
        StrengthMetric(doctorValue, "硕士点", showArrow = true, isPlaceholder = doctorMissing),
        StrengthMetric(masterValue, "博士点", showArrow = true, isPlaceholder = masterMissing),
        StrengthMetric(
            value = info.recommendationRate?.formatRate() ?: "-",
            label = "保研率",
            isPlaceholder = info.recommendationRate == null
        ),
        StrengthMetric(
            value = info.furtherEducationRate?.formatRate() ?: "-",
            label = "升学率",
            isPlaceholder = info.furtherEducationRate == null
        )
    )
}

// Values up to 1.0 are fractions; larger values are already percentages.
private fun Double.formatRate(): String {
    // Anything at or below 1.0 is scaled by 100. For example, 0.253 becomes "25.3%", 1.0 becomes
    // "100.0%" and 85.0 becomes "85.0%". The format uses the default locale, which can change the
    // decimal separator.
    val percent = if (this > 1.0) this else this * 100
    return "%.1f".format(percent) + "%"
}

/**
 * Returns true exactly when DepartmentCard has at least one named college to draw.
 */
fun SchoolInfo.hasNamedColleges(): Boolean =
    colleges.orEmpty().any { !it.name.isNullOrBlank() }

fun SchoolInfo.hasNamedLabs(): Boolean =
    labs.orEmpty().any { !it.name.isNullOrBlank() }

/**
 * Uses the same condition as DualFirstClassCard's filter: a non-blank round with at least one
 * subject name.
 */
fun SchoolInfo.hasNamedDoubleSubjects(): Boolean =
    doubleSubjects.orEmpty().any { round ->
        !round.round.isNullOrBlank() && round.subjectNames().isNotEmpty()
    }

fun SchoolInfo.hasNamedEmploymentReports(): Boolean =
    employmentReports.orEmpty().any { !it.name.isNullOrBlank() }

@Composable
internal fun ArrowRow(text: String, onClick: () -> Unit) {
    val colors = localExtendedColors.current

    FirstLineAlignedTrailingRow(
        title = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        trailing = {
            Icon(
                painter = painterResource(R.drawable.icon_arrow_right_10),
                contentDescription = null,
                modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                tint = colors.collegeTertiaryText
            )
        }
    )
}

fun SchoolInfo.isVisible(): Boolean = true

/**
 * Returns true exactly when PostgraduatePolicyCard has a named policy to show.
 */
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
    // Departments without a name are removed first. The index reported on a row click is therefore
    // a position in this filtered list, not in schoolInfo.colleges.
    val colleges = schoolInfo.colleges.orEmpty()
        .filter { !it.name.isNullOrBlank() }
    if (colleges.isEmpty()) return
    // Only the first LABS_PER_ROW departments are listed; more ones make the card expandable
    val hasMore = colleges.size > LABS_PER_ROW
    StrengthSectionCard(
        title = "院系设置",
        modifier = modifier,
        shape = shape,
        expanded = hasMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewDepartmentSetup()) }
    ) {
        colleges.take(LABS_PER_ROW).forEachIndexed { index, college ->
            if (index > 0) {
                CollegeDetailHorizontalDivider()
            }
            DepartmentRow(college) { onAction(CollegeDetailAction.ViewDepartmentSetup(index)) }
        }
    }
}

@Composable
private fun DepartmentRow(college: SchoolCollege, onClick: () -> Unit) {
    // Splits on ASCII semicolons, full-width semicolons and the enumeration comma, then trims each
    // part. For example, "数学;物理、 化学" gives three parts. Empty pieces remain in the list but are
    // not counted below.
    fun splitMajors(text: String?): List<String> {
        return text.orEmpty()
            .split(";", "；", "、")
            .map { it.trim() }
    }

    val colors = localExtendedColors.current
    val majorList = splitMajors(college.majors)
    val majorCount = majorList.count { it.isNotBlank() }
    // When no major is found, including for a null or empty majors string, which splits into one
    // empty piece, the row shows only the name in secondary color with no count or arrow.
    if (majorCount <= 0) {
        Text(
            text = college.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.intToDp(14)),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(15),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    } else {
        // Name on the left and a "N个专业" label with arrow on the right. The trailing label is kept
        // on the first line of a name that wraps.
        FirstLineAlignedTrailingRow(
            title = college.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.intToDp(14))
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${majorCount}个专业",
                    color = colors.collegePrimaryText,
                    fontSize = ComposeScreenUtil.intToSp(12)
                )
                Icon(
                    painter = painterResource(R.drawable.icon_arrow_right_10),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = ComposeScreenUtil.intToDp(4))
                        .size(ComposeScreenUtil.intToDp(12)),
                    tint = colors.collegePrimaryText
                )
            }
        }
    }
}

/** 双一流学科卡片：按年份去重并倒序排列，展示所选年份的学科，最多列出 5 个。 */
@Composable
fun DualFirstClassCard(
    schoolInfo: SchoolInfo,
    selectedRound: String? = null,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape,
) {
    // Keeps rounds that have a non-blank label and at least one subject. Duplicates are detected
    // by the trimmed label, and the first occurrence is kept. Rounds are then ordered newest first
    // by parseOrdinalNumber, so labels with no readable number sort last.
    val rounds = schoolInfo.doubleSubjects
        .orEmpty()
        .filter { !it.round.isNullOrBlank() && it.subjectNames().isNotEmpty() }
        .distinctBy { it.round.orEmpty().trim() }
        .sortedByDescending { parseOrdinalNumber(it.round) }
    if (rounds.isEmpty()) return
    // selectedRound is compared with the untrimmed label. A null selection, or a label that no
    // longer exists, falls back to the highest-ranked round.
    val round = rounds.firstOrNull { it.round == selectedRound } ?: rounds.first()
    val subjects = round.subjectNames()
    // An explicit number takes precedence over the count of names. A round with number 12 and five
    // listed subjects shows 12 in the title.
    val labCount = round.number?.toInt() ?: subjects.size

    // 所有年份，供标题栏的年份项使用
    val rowRounds = rounds.mapNotNull { it.round }
    // Every round left after the filter has a non-null label, so rowRounds has the same length as
    // rounds and is never empty at this point.
    val hasMore = subjects.size > LABS_PER_ROW

    StrengthSectionCard(
        title = "双一流学科",
        modifier = modifier,
        shape = shape,
        count = labCount,
        expanded = hasMore,
        // 整卡点击跳转详情页
        onMoreClick = {
            onAction(CollegeDetailAction.ViewDualFirstClassSubjects(round.uuid))
        },
        // 标题栏展示当前年份
        header = {
            StrengthPickerTrigger(
                text = round.round ?: "",
                enabled = rowRounds.isNotEmpty(),
                onClick = DualFirstClassRoundClick(onAction, rowRounds, round),
            )
        },
    ) {
        // Only the first LABS_PER_ROW subject names are listed. The title count may be higher than
        // the number of rows shown.
        subjects.take(LABS_PER_ROW).forEachIndexed { i, name ->
            if (i > 0) CollegeDetailHorizontalDivider()
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ComposeScreenUtil.intToDp(14)),
                color = localExtendedColors.current.collegePrimaryText,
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
    // The preview and the arrow both follow the named reports only. A report with a blank name is
    // neither shown nor counted.
    val reports = schoolInfo.employmentReports.orEmpty().filter { !it.name.isNullOrBlank() }
    if (reports.isEmpty()) return
    val hasMore = reports.size > LABS_PER_ROW

    // 就业报告：整卡点击跳列表
    StrengthSectionCard(
        title = "就业报告",
        modifier = modifier,
        shape = shape,
        expanded = hasMore,
        onMoreClick = { onAction(CollegeDetailAction.ViewEmploymentReports) },
    ) {
        reports.take(LABS_PER_ROW).forEachIndexed { i, report ->
            if (i > 0) CollegeDetailHorizontalDivider()
            // Each row's click goes through EmploymentReportClick for that report. The header
            // click opens the full list.
            ArrowRow(report.name.orEmpty(), EmploymentReportClick(onAction, report))
        }
    }
}

/**
 * 该院校是否有至少一条学科评估。
 */
fun SchoolInfo.hasSubjectReviews(): Boolean =
    toSubjectReviewWheelGroups(subjectReviews.orEmpty()).isNotEmpty()

@Composable
private fun FirstLineAlignedTrailingRow(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle? = null,
    trailing: @Composable () -> Unit
) {
    val colors = localExtendedColors.current
    val style = titleStyle ?: TextStyle(color = colors.collegePrimaryText)
    // The trailing content is measured first, so the title can be given only the width that
    // remains.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val trailingPlaceable = subcompose("trailing", trailing).first().measure(
            constraints.copy(minWidth = 0, minHeight = 0)
        )
        // The title gets whatever width the trailing content leaves over.
        val titleLayoutMaxWidth = (constraints.maxWidth - trailingPlaceable.width).coerceAtLeast(0)
        // The full title is measured at the leftover width and may wrap onto several lines.
        val titlePlaceable = subcompose("title") {
            Text(text = title, style = style)
        }.first().measure(
            constraints.copy(minWidth = 0, maxWidth = titleLayoutMaxWidth, minHeight = 0)
        )
        // A second, single-line copy of the title is measured only to find the height of one line.
        // It is never placed.
        val firstLineAnchor = subcompose("firstLineAnchor") {
            Text(text = title, style = style, maxLines = 1)
        }.first().measure(
            constraints.copy(minWidth = 0, maxWidth = titleLayoutMaxWidth, minHeight = 0)
        )
        // Vertical offset that centers the trailing content on the title's first line.
        val dy = ((firstLineAnchor.height - trailingPlaceable.height) / 2).coerceAtLeast(0)
        // The row is tall enough for the wrapped title or for the shifted trailing content,
        // whichever is larger.
        val rowH = maxOf(titlePlaceable.height, trailingPlaceable.height + dy)
        // The row always reports the full incoming maxWidth, so it expects a bounded width.
        val w = constraints.maxWidth
        layout(w, rowH) {
            titlePlaceable.placeRelative(0, 0)
            trailingPlaceable.placeRelative(constraints.maxWidth - trailingPlaceable.width, dy)
        }
    }
}

/**
 * Returns true when at least one transfer policy has a non-blank name, which is the same condition
 * under which TransferPolicyCard draws.
 */
fun SchoolInfo.allTransferPolicyNamesBlank(): Boolean =
    transferPolicys.orEmpty().any { it.name.isNullOrBlank().not() }

@Composable
fun GraduateSchoolCard(
    schoolInfo: SchoolInfo,
    modifier: Modifier = Modifier
) {
}

/**
 * Returns true when at least one tutor has a non-blank college name, which is the same condition
 * under which TutorListCard draws.
 */
fun SchoolInfo.allTutorCollegeNamesBlank(): Boolean =
    tutorList.orEmpty().any { it.collegeName.isNullOrBlank().not() }

@Composable
fun KeyLabCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // The title count shows every named lab, while the body shows only the first two.
    val labs = schoolInfo.labs.orEmpty().filter { it.name.isNullOrBlank().not() }
    if (labs.isEmpty()) return
    val labsCount = labs.size
    val showMore = labs.size > 2
    StrengthSectionCard(
        modifier = modifier,
        shape = shape,
        title = "重点实验室",
        count = labsCount,
        expanded = showMore,
        onMoreClick = { onAction.invoke(CollegeDetailAction.ViewKeyLabs) },
        dividerSpace = ComposeScreenUtil.intToDp(12)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            labs.take(2).forEach {
                StrengthLabItem(laboratory = it, onAction = onAction)
            }
        }
    }
}

/**
 * Lets content extend past its parent by amount on each side. The child is measured up to 2×amount
 * wider, placed amount to the left, and the reported width stays the parent's maxWidth. For
 * example, with a 300px maximum and a 16px amount, the child gets up to 332px and starts at x =
 * -16.
 */
internal fun horizontalBleed(modifier: Modifier, amount: Dp): Modifier =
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

@Composable
fun MasterDoctorCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = HEADER_SHAPE,
) {
    // The card is always drawn, even when every metric is a placeholder.
    val metrics = strengthMetrics(info = schoolInfo)
    val extendedColors = localExtendedColors.current
    // This painter is read only for its intrinsic size. The Image below loads the same resource
    // again to draw it.
    val background = painterResource(id = R.drawable.college_strength_summary_bg)
    // The summary box keeps the background image's own proportions.
    val aspectRatio = background.intrinsicSize.width / background.intrinsicSize.height
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(color = extendedColors.collegeCardBg),
    ) {
        // The 16dp padding comes before aspectRatio, so the ratio applies to the area inside the
        // padding, where the image and the metrics share one box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = ComposeScreenUtil.intToDp(16))
                .aspectRatio(ratio = aspectRatio),
        ) {
            Image(
                painter = painterResource(id = R.drawable.college_strength_summary_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = ComposeScreenUtil.intToDp(12),
                        top = ComposeScreenUtil.intToDp(12),
                        end = ComposeScreenUtil.intToDp(12),
                    ),
            ) {
                Text(
                    text = "硕博点信息",
                    modifier = Modifier.heightIn(min = ComposeScreenUtil.intToDp(20)),
                    color = extendedColors.collegePrimaryText,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
                Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(8)))
                // The four metrics share this row equally through weight, in the order
                // strengthMetrics returns them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ComposeScreenUtil.toDp(77.5))
                        .padding(bottom = ComposeScreenUtil.intToDp(2)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only metrics with showArrow get a click handler. The others pass null
                    // and are not clickable.
                    metrics.forEach { metric ->
                        val metricClick: (() -> Unit)? = metric
                            .takeIf { target -> target.showArrow }
                            ?.let { target ->
                                {
                                    // A placeholder metric shows a toast instead of navigating, so
                                    // an empty "-/-" value never opens the points page.
                                    if (target.isPlaceholder) {
                                        ToastUtils.show("暂无硕博点信息")
                                    } else {
                                        onAction(CollegeDetailAction.ViewMasterDoctorPoints)
                                    }
                                }
                            }
                        SummaryMetricItem(
                            metric = metric,
                            onClick = metricClick,
                            modifier = Modifier.weight(weight = 1f),
                        )
                    }
                }
            }
        }
    }
}

// Trims the level text and falls back to the unrated label when it is missing or blank.
private fun normalizeLevel(raw: String?): String {
    // For example, " A+ " becomes "A+", while null, "" and "  " all become "未评级".
    return raw?.trim()
        ?.takeIf { value -> value.isNotBlank() }
        ?: "未评级"
}

@Composable
internal fun MetaText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val extendedColors = localExtendedColors.current
    Text(
        text = text,
        color = extendedColors.collegeSecondaryText,
        fontSize = ComposeScreenUtil.intToSp(14),
        lineHeight = ComposeScreenUtil.intToSp(25),
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

private const val FEATURED_MAJOR_PREVIEW_COUNT = 5
private const val RFA_POLICY_PREVIEW_COUNT = 2
private const val ALL_OPTION_KEY = "__all__"

private val SecondaryCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(8))
private val TertiaryCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(4))

// Reads Arabic digits first, else Chinese numerals up to ninety-nine; Int.MIN_VALUE when nothing matches.
private fun parseOrdinalNumber(value: String?): Int {
    val input = value?.trim().orEmpty()
    val digits = input.filter { it.isDigit() }
    // A digit run too long for Int makes toIntOrNull return null. Parsing then falls through to
    // the Chinese numeral path.
    digits.toIntOrNull()?.let { return it }
    val map = mapOf('一' to 1, '二' to 2, '三' to 3, '四' to 4, '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9, '十' to 10)
    val cn = input.filter { map.containsKey(it) }
    if (cn.isEmpty()) return Int.MIN_VALUE
    // A lone 十 is 10. A 十 with no digit before it counts that tens digit as 1, so "十五" gives 15.
    // "二十三" gives 2×10+3 = 23, and "三十" gives 30.
    if (cn == "十") return 10
    val idx = cn.indexOf('十')
    return if (idx >= 0) {
        val left = cn.getOrNull(idx - 1)?.let { map[it] } ?: 1
        val right = cn.getOrNull(idx + 1)?.let { map[it] } ?: 0
        left * 10 + right
    } else map[cn.last()] ?: Int.MIN_VALUE
}

@Composable
fun PostgraduatePolicyCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // Only named policies are previewed or counted. At most RFA_POLICY_PREVIEW_COUNT (2) are
    // drawn.
    val policies = schoolInfo.rfaPolicys.orEmpty()
        .filter { !it.name.isNullOrBlank() }
    if (policies.isEmpty()) return

    val strengthPreview = policies.take(RFA_POLICY_PREVIEW_COUNT)
    val canExpand = policies.size > RFA_POLICY_PREVIEW_COUNT

    StrengthSectionCard(
        title = "保研政策",
        modifier = modifier,
        shape = shape,
        expanded = canExpand,
        onMoreClick = { onAction(CollegeDetailAction.ViewRfaPolicies) },
        dividerSpace = ComposeScreenUtil.intToDp(12)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            strengthPreview.forEach { policy ->
                val remark = policy.remark?.takeIf { raw -> raw.isNotBlank() }
                StrengthPolicyItem(
                    title = policy.name.orEmpty(),
                    // The introduction is only shown when there is no remark; a remark goes into the content slot.
                    subtitle = if (remark == null) {
                        // The introduction is only checked for being non-empty, so text made only
                        // of whitespace still produces a "政策内容：" line. Null or empty gives no
                        // subtitle.
                        policy.introduction
                            ?.takeIf { raw -> raw.isNotEmpty() }
                            ?.let { raw -> "政策内容：$raw" }
                    } else {
                        null
                    },
                    onClick = RfaPolicyClick(onAction, policy),
                    bottomContent = {
                        if (remark != null) {
                            Text(text = remark)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Flattens each featured group into one row per non-blank major name. Every row carries its
 * group's normalized level. A group with a null or empty majors list adds no rows, and null
 * entries inside the list are skipped.
 */
private fun toFeaturedMajorRows(featuredMajors: List<FeaturedMajor>): List<FeaturedMajorRow> =
    featuredMajors.flatMap { major ->
        major.majors.orEmpty().filterNotNull().mapNotNull { item ->
            item.name
                ?.takeIf { name -> !name.isBlank() }
                ?.let { name -> FeaturedMajorRow(name, normalizeLevel(major.level)) }
        }
    }

@Composable
fun SpecialMajorCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    // The title count is the number of flattened rows, not the number of featured groups.
    val rows = toFeaturedMajorRows(schoolInfo.featuredMajors.orEmpty())
    if (rows.isEmpty()) return

    StrengthSectionCard(
        title = "特色专业",
        count = rows.size,
        modifier = modifier,
        shape = shape,
        expanded = rows.size > FEATURED_MAJOR_PREVIEW_COUNT,
        onMoreClick = { onAction(CollegeDetailAction.ViewFeaturedMajors) }
    ) {
        // TableContentRow draws its own divider above each row, so the first divider separates the
        // header from the first row.
        TableHeaderRow()
        rows.take(FEATURED_MAJOR_PREVIEW_COUNT).forEach { row ->
            TableContentRow(row.name, row.level)
        }
    }
}


// 专业实验室卡片：标题在上，简介与右侧缩略图横排
@Composable
private fun StrengthLabItem(
    laboratory: Laboratory,
    onAction: (CollegeDetailAction) -> Unit
) {
    // A lab item is a rounded inner card with the title on top. Below it are the introduction and,
    // on the right, the first usable image, when either one exists.
    val colors = localExtendedColors.current
    // Null and blank image URLs are skipped. If none is usable, firstImage is an empty string and
    // no thumbnail is drawn.
    val firstImage = laboratory.images.orEmpty().firstOrNull { !it.isNullOrBlank() }.orEmpty()
    // Labs reaching this item from KeyLabCard already have a non-blank name, so on that path the
    // item is clickable.
    val clickable = !laboratory.name.isNullOrBlank() ||
        !laboratory.introduction.isNullOrBlank() ||
        !laboratory.url.isNullOrBlank()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(largeCardShape)
            .background(colors.collegeCardInnerBg)
            .then(
                if (clickable) {
                    Modifier.clickable {
                        onAction(CollegeDetailAction.ViewKeyLabDetail(laboratory))
                    }
                } else Modifier
            )
            .padding(
                horizontal = ComposeScreenUtil.intToDp(12),
                vertical = ComposeScreenUtil.intToDp(14)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题始终展示（无论简介是否存在）
        Text(
            text = laboratory.name.orEmpty(),
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The spacer and the second row are added only when there is text or an image to put in
        // it.
        if (!laboratory.introduction.isNullOrBlank() || firstImage.isNotBlank()) {
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                if (!laboratory.introduction.isNullOrBlank()) {
                    androidx.compose.material3.Text(
                        text = laboratory.introduction.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = colors.collegeSecondaryText,
                        fontSize = ComposeScreenUtil.intToSp(14),
                        lineHeight = ComposeScreenUtil.intToSp(24),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                } else {
                    // Keep layout spacing consistent when there is no introduction
                    Spacer(Modifier.weight(1f))
                }
                if (firstImage.isNotBlank()) {
                    Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                    // The thumbnail is loaded from the URL through Coil, with a crossfade and the
                    // app's default placeholder. It is cropped into a fixed 120×72dp box.
                    val ctx = LocalContext.current
                    val req = coil.request.ImageRequest.Builder(ctx)
                        .data(firstImage)
                        .crossfade(true)
                        .defaultPlaceholder()
                        .build()
                    val painter = rememberAsyncImagePainter(req)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .width(ComposeScreenUtil.intToDp(120))
                            .height(ComposeScreenUtil.intToDp(72))
                            .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(4))),
                        contentScale = androidx.compose.ui.layout.ContentScale.Crop
                    )
                }
            }
        }
    }
}


// 按轮次分组，子筛选：全部 + 各评估等级
internal fun toSubjectReviewWheelGroups(list: List<SubjectReviewBean>): List<SubjectReviewWheelGroup> {
    // Reviews without a major are dropped. Each remaining review is grouped by wheel, and a null
    // wheel is put into the Int.MAX_VALUE bucket.
    val all = list.filter { !it.major.isNullOrBlank() }
    val byWheel = all.groupBy { it.wheel ?: Int.MAX_VALUE }
    // Sorting is by descending wheel, but the null-wheel bucket is mapped to Int.MIN_VALUE so it
    // comes last. For example, wheels 4, 5 and null give the order 5, 4, null.
    return byWheel.toList()
        .sortedByDescending { (wheel, _) -> if (wheel == Int.MAX_VALUE) Int.MIN_VALUE else wheel }
        .map { (wheel, itemsRaw) ->

            val allCount = itemsRaw.size
            val filterTabs = buildList {
                // The "全部" tab comes first and holds every item of the round in its original
                // order. Its key is the same string as the ALL_… constants.
                add(SubjectReviewFilterTab(key = "__all__", label = "全部", count = allCount, items = itemsRaw))
                // Levels are normalized before grouping, so a null level, a blank level and "未评级"
                // all land in one tab.
                val byLevel = itemsRaw.groupBy { normalizeLevel(it.subjectReview) }
                // Levels follow the grade order (A+ first, 未评级 last); unknown levels come after,
                // in string order.
                val levelTabs = byLevel.toList()
                    .sortedWith(compareBy(::gradeLevelOrder, ::gradeLevelKey))
                    .map { (level, list) -> SubjectReviewFilterTab(key = level, label = level, count = list.size, items = list) }
                addAll(levelTabs)
            }
            // The group's key is the raw wheel value, so the null-wheel group carries
            // Int.MAX_VALUE as its key.
            SubjectReviewWheelGroup(
                key = wheel,
                label = roundLabel(wheel),
                items = itemsRaw,
                filters = filterTabs
            )
        }
}

private const val DOUBLE_SPAN = 2

private const val DOUBLE_COLUMNS = 2

// Key that stands for the "all" option
private const val ALL_KEY = "__all__"

@Composable
private fun StrengthSectionHeader(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
    trailing: (@Composable RowScope.() -> Unit)? = null
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val trailingPlaceables = subcompose("trailing") {
            Row { trailing?.invoke(this) }
        }.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
        }
        // A null trailing lambda still produces an empty Row. The width of that empty Row then
        // gives the full maxWidth to the title.
        val trailingWidth = trailingPlaceables.maxOfOrNull { it.width } ?: 0
        val availableWidth = max(constraints.maxWidth - trailingWidth, 0)
        val titlePlaceable = subcompose("title") {
            Text(
                text = title,
                color = color
            )
        }.first().measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = availableWidth,
                minHeight = 0
            )
        )
        val spacingPx = ComposeScreenUtil.intToDp(4).roundToPx()
        val trailingHeight = trailingPlaceables.maxOfOrNull { it.height } ?: 0
        // For example, a 44px title, a 12px spacing and a 40px trailing row give max(56, 40) = 56,
        // which is then clamped to the incoming height constraints.
        val contentHeight = constraints.constrainHeight(
            max(titlePlaceable.height + spacingPx, trailingHeight)
        )
        layout(constraints.maxWidth, contentHeight) {
            // Title on the start side, trailing slot pinned to the end
            titlePlaceable.placeRelative(0, 0)
            // The trailing content is top-aligned (y = 0) rather than centered on the title.
            trailingPlaceables.forEach { placeable ->
                placeable.placeRelative(constraints.maxWidth - placeable.width, 0)
            }
        }
    }
}

// Value above its label; clickable only when a click handler is given.
@Composable
private fun SummaryMetricItem(
    metric: StrengthMetric,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current
    // clickable is added only for a non-null handler, so metrics without a handler get no ripple
    // and no touch target.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    Column(
        modifier = modifier
            .then(clickModifier)
            .padding(horizontal = ComposeScreenUtil.intToDp(4), vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value uses the number font face and drops font padding, so values of different
        // metrics line up in height.
        Text(
            text = metric.value,
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Medium,
            fontFamily = sansNumberFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = metric.label,
                color = colors.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(12),
                fontWeight = FontWeight.Medium,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The arrow follows showArrow alone and does not depend on whether onClick is set.
            if (metric.showArrow) {
                Icon(
                    painter = painterResource(R.drawable.icon_arrow_right_10),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = ComposeScreenUtil.intToDp(3))
                        .size(ComposeScreenUtil.intToDp(12)),
                    tint = colors.collegeSecondaryText
                )
            }
        }
    }
}

@Composable
private fun TableContentRow(title: String, value: String) {
    val colors = localExtendedColors.current
    // The divider comes before the row rather than after it, so the table ends without a trailing
    // divider.
    CollegeDetailHorizontalDivider(color = colors.collegeDivider)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            lineHeight = ComposeScreenUtil.intToSp(20)
        )
        // The level column has a fixed 56dp width, the same as the "层次" header cell, so the two
        // stay aligned. The name column takes the remaining width.
        Text(
            text = value,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(56)),
            color = colors.collegeTertiaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun TableHeaderRow() {
    val colors = localExtendedColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "专业",
            modifier = Modifier.weight(1f),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Text(
            text = "层次",
            modifier = Modifier.width(ComposeScreenUtil.intToDp(56)),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(12),
            textAlign = TextAlign.End,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
