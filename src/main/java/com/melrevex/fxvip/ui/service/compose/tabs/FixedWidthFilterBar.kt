/*
 * Lays out a full-width horizontal row of filter cells, one per FixedWidthFilterItem, in list
 * order. Each cell is a clickable box of exactly the item's width. The box shows the item's value
 * on one line, ellipsized when too long, followed by a small arrow icon. The item also supplies
 * the click handler and test tag, and decides whether the text-and-arrow group sits at the start
 * or the end of its box.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * 固定宽度筛选栏。
 */
@Composable
fun FixedWidthFilterBar(
    items: List<FixedWidthFilterItem>,
    modifier: Modifier = Modifier
) {
    // An empty items list still produces an empty row that takes the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEach { item -> FixedWidthFilterCell(item) }
    }
}

@Composable
private fun FixedWidthFilterCell(item: FixedWidthFilterItem) {
    val colors = localExtendedColors.current
    // Width comes before clickable in the modifier chain, so the whole fixed-width box is the
    // touch target, not just the text.
    Box(
        modifier = Modifier
            .width(item.width)
            .clickable(onClick = item.onClick)
            .testTag(item.testTag),
        contentAlignment = if (item.alignEnd) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a box width of 80 converted units, the text may use at most 64. The arrow then
            // needs 4 for padding plus 8 for its size, so the group stays inside the box.
            Text(
                text = item.value,
                // leave room for the arrow icon and its padding
                modifier = Modifier.widthIn(max = item.width - ComposeScreenUtil.intToDp(16)),
                color = colors.collegePrimaryText,
                fontSize = ComposeScreenUtil.intToSp(14),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // A null contentDescription marks the arrow as decorative for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.icon_strength_dual_subject_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = ComposeScreenUtil.intToDp(4))
                    .size(ComposeScreenUtil.intToDp(8)),
                tint = colors.collegeSecondaryText
            )
        }
    }
}
