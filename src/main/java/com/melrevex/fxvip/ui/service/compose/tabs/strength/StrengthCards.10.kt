package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider

// Value above its label; clickable only when a click handler is given.
@Composable
private fun SummaryMetricItem(
    metric: StrengthMetric,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.extendedColors
    // The click modifier goes on only when a handler is given, so items without one carry no click
    // behaviour or ripple.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    // The click modifier comes before the padding, so the touch area also covers the 4-unit
    // horizontal padding.
    Column(
        modifier = modifier
            .then(clickModifier)
            .padding(horizontal = ComposeScreenUtil.intToDp(4), vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With font padding turned off, the 6-unit spacer below is the only gap between the value
        // and its label.
        Text(
            text = metric.readValue(),
            color = colors.textPrimary,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Medium,
            fontFamily = sansNumberFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = metric.labelText,
                color = colors.textSecondary,
                fontSize = ComposeScreenUtil.intToSp(12),
                fontWeight = FontWeight.Medium,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The arrow follows showArrowFlag alone and does not depend on whether onClick is set.
            if (metric.showArrowFlag) {
                Icon(
                    painter = painterResource(R.drawable.icon_arrow_right_10),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = ComposeScreenUtil.intToDp(3))
                        .size(ComposeScreenUtil.intToDp(12)),
                    tint = colors.textSecondary
                )
            }
        }
    }
}

@Composable
private fun TableContentRow(title: String, value: String) {
    val colors = AppTheme.extendedColors
    // Each row draws its own divider above itself, so the first row is separated from the header
    // and no divider follows the last row.
    CollegeDetailHorizontalDivider(color = colors.divider)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeScreenUtil.intToDp(14)),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = ComposeScreenUtil.intToSp(14),
            lineHeight = ComposeScreenUtil.intToSp(20)
        )
        // This 56-unit width must match the header's second column, or the values drift out of
        // line with it.
        Text(
            text = value,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(56)),
            color = colors.textTertiary,
            fontSize = ComposeScreenUtil.intToSp(14),
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun TableHeaderRow() {
    val colors = AppTheme.extendedColors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header's weighted first column and fixed 56-unit second column mirror the layout of
        // TableContentRow.
        Text(
            text = "专业",
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            fontSize = ComposeScreenUtil.intToSp(12),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Text(
            text = "层次",
            modifier = Modifier.width(ComposeScreenUtil.intToDp(56)),
            color = colors.textSecondary,
            fontSize = ComposeScreenUtil.intToSp(12),
            textAlign = TextAlign.End,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

private const val COLUMN_COUNT = 2

private const val LABS_PER_ROW = 5

private const val ALL_SUBJECTS_KEY = "__all__"

private const val DEFAULT_COLUMNS = 2
