package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SchoolMaster
import com.melrevex.fxvip.ui.compose.theme.AppTheme

private val DefaultCardShape: RoundedCornerShape = RoundedCornerShape(8.dp)

private val HEADER_SHAPE: RoundedCornerShape =
    ComposeScreenUtil.intToDp(10).let { RoundedCornerShape(it, it, it, it) }

fun getLargeCornerShape():RoundedCornerShape {    return HEADER_SHAPE}
fun getSmallCornerShape():RoundedCornerShape {    return DefaultCardShape}

private fun strengthMetrics(info: SchoolInfo): List<StrengthMetric> {
    val masters = info.masterSubjects.orEmpty()

    // Entries whose masterType is not 0 to 3 are left out of every total.
    val doctor = masters.filter { it.masterType == 0L }
    val professional = masters.filter { it.masterType == 1L }
    val doctorPro = masters.filter { it.masterType == 2L }
    val masterPro = masters.filter { it.masterType == 3L }

    // An explicit number wins; otherwise count the distinct subjects.
    fun totalPoints(items: List<SchoolMaster>): Int =
        items.sumOf { m -> m.number?.toInt() ?: m.subjects.orEmpty().toSet().size }

    fun formatFraction(first: Int, second: Int): Pair<String, Boolean> {
        // Returns the fraction and a flag that is true only when both totals are zero. For
        // example, 3 and 0 give "3/0" and false, while 0 and 0 give "-/-" and true.
        return if (first + second > 0) "$first/$second" to false else "-/-" to true
    }

    val (doctorValue, doctorMissing) = formatFraction(
        totalPoints(doctor),
        totalPoints(professional)
    )
    val (masterValue, masterMissing) = formatFraction(
        totalPoints(doctorPro),
        totalPoints(masterPro)
    )

    // Always four metrics in this order. A null rate shows "-" and sets useNumberFont.
    return listOf(
        StrengthMetric(doctorValue, "硕士点", hasStar = true, useNumberFont = doctorMissing),
        StrengthMetric(masterValue, "博士点", hasStar = true, useNumberFont = masterMissing),
        StrengthMetric(
            value = info.recommendationRate?.formatRate() ?: "-",
            label = "保研率",
            useNumberFont = info.recommendationRate == null
        ),
        StrengthMetric(
            value = info.furtherEducationRate?.formatRate() ?: "-",
            label = "升学率",
            useNumberFont = info.furtherEducationRate == null
        )
    )
}

// Values up to 1.0 are fractions; larger values are already percentages.
private fun Double.formatRate(): String {
    // Exactly 1.0 counts as a fraction, so 0.25 gives "25.0%", 1.0 gives "100.0%" and 85.3 gives
    // "85.3%". The format uses the default locale, so the decimal separator can be a comma.
    val percent = if (this > 1.0) this else this * 100
    return "%.1f".format(percent) + "%"
}

/**
 * Null lists and null or blank names count as absent.
 */
fun SchoolInfo.hasNamedColleges(): Boolean =
    colleges.orEmpty().any { !it.name.isNullOrBlank() }

fun SchoolInfo.hasNamedLabs(): Boolean =
    labs.orEmpty().any { !it.name.isNullOrBlank() }

/**
 * A round counts only if it has a non-blank round name and at least one subject name.
 */
fun SchoolInfo.hasNamedDoubleSubjects(): Boolean =
    doubleSubjects.orEmpty().any { round ->
        !round.round.isNullOrBlank() && round.subjectNames().isNotEmpty()
    }

fun SchoolInfo.hasNamedEmploymentReports(): Boolean =
    employmentReports.orEmpty().any { !it.name.isNullOrBlank() }

@Composable
private fun ArrowRow(text: String, onClick: () -> Unit) {
    val colors = AppTheme.getExtendedColors()

    firstLineAlignedTrailingRow(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        trailing = {
            Icon(
                painter = painterResource(R.drawable.icon_arrow_right_10),
                contentDescription = null,
                modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                tint = colors.arrowIconColor()
            )
        }
    )
}
