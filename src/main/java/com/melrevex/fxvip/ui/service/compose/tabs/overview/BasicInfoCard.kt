/*
 * Builds the basic-info card of the overview tab from one SchoolInfo. Each of four fields that is
 * non-blank after trimming becomes a row pairing a label with its trimmed value and the action
 * sent on tap. The introduction becomes the card's clickable subtitle, and the rows go inside the
 * shared section card.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * 院校基本信息：简介（点开看全文），以及地址、占地面积、招生电话、官网几行，点一行打开对应的操作。
 * Rows with a blank value are left out; with no introduction and no row the card is not drawn.
 */
@Composable
fun BasicInfoCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val introduce = schoolInfo.introduce
    // listOfNotNull keeps the fixed order address, land area, phone, website and drops the missing
    // ones; each action carries the same trimmed value the row shows.
    val rows = listOfNotNull(
        schoolInfo.address.nonBlank()?.let { BasicInfoRow("学校地址", it, CollegeDetailAction.ShowSchoolAddressSheet(it)) },
        schoolInfo.landArea.nonBlank()?.let { BasicInfoRow("占地面积", it, CollegeDetailAction.ShowLandAreaSheet(it)) },
        schoolInfo.enrollPhone.nonBlank()?.let { BasicInfoRow("招生电话", it, CollegeDetailAction.ShowEnrollmentPhoneSheet(it)) },
        schoolInfo.homeLink.nonBlank()?.let { BasicInfoRow("官方网站", it, CollegeDetailAction.OpenWebsite(it)) }
    )
    // Drawing nothing here avoids an empty titled card.
    if (introduce.isNullOrBlank() && rows.isEmpty()) return

    // Passes null instead of a handler when there is no introduction, and null content when there
    // are no rows, so only existing parts are given to the section card.
    OverviewRichInfoSectionCard(
        title = "院校简介",
        subtitle = introduce,
        onClick = if (introduce.isNullOrBlank()) null else {
            { onAction(CollegeDetailAction.ViewIntroduction(introduce)) }
        },
        modifier = modifier,
        content = if (rows.isEmpty()) null else {
            {
                // 12 units of space between rows, scaled by ComposeScreenUtil like the other sizes
                // here.
                Column(verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12))) {
                    rows.forEach { row -> BasicInfoLine(row) { onAction(row.action) } }
                }
            }
        }
    )
}

/**
 * Plain holder tying a row's label and value to the action its tap sends.
 */
private class BasicInfoRow(val label: String, val value: String, val action: CollegeDetailAction)

/**
 * Trims before testing, so "  " gives null and " 010 " gives "010"; the trimmed text is what is
 * shown and passed on.
 */
private fun String?.nonBlank(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

@Composable
private fun BasicInfoLine(row: BasicInfoRow, onClick: () -> Unit) {
    val colors = localExtendedColors.current
    // Turns off the platform's extra font padding so label and value center evenly in the row.
    val noFontPadding = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 72-unit label width lines the values up across rows; each value takes the rest
        // and is cut to one line with an ellipsis.
        Text(
            text = row.label,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(72)),
            color = colors.collegeSecondaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            style = noFontPadding
        )
        Text(
            text = row.value,
            modifier = Modifier.weight(1f),
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = noFontPadding
        )
        Icon(
            painter = painterResource(R.drawable.icon_arrow_right_10),
            contentDescription = null,
            modifier = Modifier.padding(start = ComposeScreenUtil.intToDp(4)).size(ComposeScreenUtil.intToDp(12)),
            tint = colors.collegeTertiaryText
        )
    }
}
