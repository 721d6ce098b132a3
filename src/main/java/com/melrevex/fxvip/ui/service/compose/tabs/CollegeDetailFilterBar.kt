/*
 * Renders a sideways-scrolling row of pill-shaped filter chips, one per item, each showing its
 * label and value followed by a small arrow. Each chip passes taps straight to its item's onClick
 * and carries its testTag, so the caller that builds the list decides what a tap does.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

@Composable
fun CollegeDetailFilterBar(
    items: List<CollegeDetailFilterItem>,
    modifier: Modifier = Modifier
) {
    // An empty list returns before anything is emitted, so no scroll container or spacing takes up
    // layout space.
    if (items.isEmpty()) return
    val extendedColors = localExtendedColors.current
    // Chips sit 8 apart and top-aligned; the row scrolls sideways, so a long list overflows
    // instead of wrapping.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(8)),
        verticalAlignment = Alignment.Top
    ) {
        // Modifier order matters: clickable and background come before padding, so both the tap
        // area and the filled pill include the padding. The 999 corner radius is far larger than
        // the chip height, so the ends are fully rounded.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .testTag(item.testTag)
                    .clickable(onClick = item.onClick)
                    .background(
                        color = extendedColors.collegeFuncBackground,
                        shape = RoundedCornerShape(ComposeScreenUtil.intToDp(999))
                    )
                    .padding(
                        horizontal = ComposeScreenUtil.intToDp(10),
                        vertical = ComposeScreenUtil.intToDp(8)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label and value are joined by one space, so label "Batch" and value "A" show
                // "Batch A".
                Text(
                    text = "${item.label} ${item.value}",
                    modifier = Modifier.padding(
                        end = ComposeScreenUtil.intToDp(4)
                    ),
                    color = extendedColors.collegePrimaryText,
                    fontSize = ComposeScreenUtil.intToSp(12),
                    fontWeight = FontWeight.Medium
                )
                // The arrow has no content description, so accessibility services read only the
                // text.
                Icon(
                    painter = painterResource(id = R.drawable.icon_strength_dual_subject_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                    tint = extendedColors.collegeSecondaryText
                )
            }
        }
    }
}
