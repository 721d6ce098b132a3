package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.AppTheme

private const val DEFAULT_COLUMNS = 2

private const val LABS_PER_ROW = 5

@Composable
private fun SubjectReviewFilterChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = AppTheme.extendedColors
    // Clip comes before background and clickable so the fill and the press ripple both follow the
    // rounded shape. Height and padding come after clickable, so the whole 32-high chip, padding
    // included, responds to taps. A radius of 17 is more than half the height (16), so the ends
    // draw as full semicircles.
    val modifier = Modifier
        .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(17)))
        .background(
            if (selected) colors.selectedChipBackground() else colors.chipBackground()
        )
        .clickable(onClick = onClick)
        .height(ComposeScreenUtil.intToDp(32))
        .padding(horizontal = ComposeScreenUtil.intToDp(12), vertical = 0.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Font padding is turned off so the glyphs centre in the 32-high box, without the font's
        // extra top and bottom space.
        Text(
            text = text,
            color = if (selected) colors.selectedChipText() else colors.chipText(),
            fontSize = ComposeScreenUtil.intToSp(14),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
private fun SubjectReviewHeaderRow() {
    val colors = AppTheme.extendedColors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(8)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this label all the width left after the fixed 24-wide column, so that
        // column keeps the same position whatever the label length.
        Text(
            text = "学科",
            modifier = Modifier.weight(1f),
            color = colors.headerText(),
            fontSize = ComposeScreenUtil.intToSp(12),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Text(
            text = "评估",
            modifier = Modifier.width(ComposeScreenUtil.intToDp(24)),
            color = colors.headerText(),
            fontSize = ComposeScreenUtil.intToSp(12),
            textAlign = TextAlign.Start,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(16))
