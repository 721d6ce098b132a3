package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.FeaturedMajor
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

private const val FEATURED_MAJOR_PREVIEW_COUNT = 5
private const val RFA_POLICY_PREVIEW_COUNT = 2
private const val ALL_OPTION_KEY = "__all__"

private val DefaultCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
private val SecondaryCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(8))
private val TertiaryCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(4))

// Reads Arabic digits first, else Chinese numerals up to ninety-nine; Int.MIN_VALUE when nothing matches.
private fun parseOrdinalNumber(value: String?): Int {
    val input = value?.trim().orEmpty()
    val digits = input.filter { it.isDigit() }
    // Digits are gathered from anywhere in the string, so "第12届" gives 12. A digit run too long
    // for an Int falls through to the Chinese numerals.
    digits.toIntOrNull()?.let { return it }
    val map = mapOf('一' to 1, '二' to 2, '三' to 3, '四' to 4, '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9, '十' to 10)
    val cn = input.filter { map.containsKey(it) }
    if (cn.isEmpty()) return Int.MIN_VALUE
    if (cn == "十") return 10
    // With a 十, the digit before it is the tens and the one after is the units. So 二十三 gives 23,
    // 十五 gives 15 (tens default to 1) and 三十 gives 30 (units default to 0).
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
    val policies = schoolInfo.rfaPolicys.orEmpty()
        .filter { !it.name.isNullOrBlank() }
    // Returning before any layout leaves no card at all when nothing has a name.
    if (policies.isEmpty()) return

    val strengthPreview = policies.take(RFA_POLICY_PREVIEW_COUNT)
    // Counted after blank names are dropped. With three named policies, two are previewed and the
    // card is expandable.
    val canExpand = policies.size > RFA_POLICY_PREVIEW_COUNT

    StrengthSectionCard(
        title = "保研政策",
        modifier = modifier,
        shape = shape,
        expanded = canExpand,
        onClick = { onAction(CollegeDetailAction.ViewRfaPolicies) },
        elevation = ComposeScreenUtil.intToDp(12)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
            horizontalAlignment = Alignment.Start
        ) {
            strengthPreview.forEach { policy ->
                val remark = policy.remark?.takeIf { raw -> raw.isNotBlank() }
                StrengthPolicyItem(
                    name = policy.name.orEmpty(),
                    // The introduction is only shown when there is no remark; a remark goes into the content slot.
                    description = if (remark == null) {
                        policy.introduction
                            ?.takeIf { raw -> raw.isNotEmpty() }
                            ?.let { raw -> "政策内容：$raw" }
                    } else {
                        null
                    },
                    onClick = { onAction(CollegeDetailAction.ViewRfaPolicyDetail(policy)) },
                    content = {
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
 * Each group's level is repeated on every major it lists. Null items and blank names produce no
 * row.
 */
private fun toFeaturedMajorRows(featuredMajors: List<FeaturedMajor>): List<FeaturedMajorRow> =
    featuredMajors.flatMap { major ->
        major.majors.orEmpty().filterNotNull().mapNotNull { item ->
            item.name
                ?.takeIf { name -> !name.isBlank() }
                ?.let { name -> FeaturedMajorRow(name, formatLevel(major.level)) }
        }
    }

@Composable
fun SpecialMajorCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape
) {
    val rows = toFeaturedMajorRows(schoolInfo.featuredMajors.orEmpty())
    if (rows.isEmpty()) return

    // The count is the total number of rows across all groups, not the five previewed.
    StrengthSectionCard(
        title = "特色专业",
        count = rows.size,
        modifier = modifier,
        shape = shape,
        expanded = rows.size > FEATURED_MAJOR_PREVIEW_COUNT,
        onClick = { onAction(CollegeDetailAction.ViewFeaturedMajors) }
    ) {
        StrengthTableHeader()
        rows.take(FEATURED_MAJOR_PREVIEW_COUNT).forEach { row ->
            StrengthTableRow(row.name, row.level)
        }
    }
}
