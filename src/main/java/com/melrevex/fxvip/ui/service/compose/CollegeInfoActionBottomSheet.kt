/*
 * Splits a raw phone string into separate entries, and shows a list of strings in a Material 3
 * modal bottom sheet whose rows each report their string through a callback. The sheet keeps no
 * state of its own beyond the remembered sheet, scroll and interaction states. Whether it is shown
 * is left to the caller, and the close icon, a drag-down or a scrim tap all go to
 * onDismissRequest. An empty item list composes nothing at all.
 */
package com.melrevex.fxvip.ui.service.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * Splits a raw phone string on common separators into distinct, trimmed, non-empty entries.
 * Falls back to the whole trimmed string when nothing remains after splitting.
 */
fun parsePhoneNumbers(rawPhone: String): List<String> {
    // Kotlin's multi-delimiter split breaks the string at every occurrence of any listed
    // separator, so "123, 456/123" gives "123", " 456" and "123", which trimming and distinct
    // reduce to ["123", "456"].
    val numbers = rawPhone
        .split("\n", "、", "，", ",", "；", ";", "/", "|")
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .distinct()
    // The fallback only runs when every piece is blank, which means the input held only separators
    // and whitespace. For " , " it returns [","], and for an empty or whitespace-only string it
    // returns an empty list.
    return numbers.ifEmpty {
        rawPhone.trim().takeIf { it.isNotEmpty() }?.let(::listOf) ?: emptyList()
    }
}

/**
 * Lists items under a centred title, each row with the iconRes icon; isSelected switches every row
 * between one ellipsized line and fully wrapped text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollegeInfoActionBottomSheet(
    title: String,
    items: List<String>,
    iconRes: Int,
    isSelected: Boolean = false,
    onDismissRequest: () -> Unit,
    onItemClick: (String) -> Unit
) {
    // Returning here means no sheet is composed, so for an empty list neither onDismissRequest nor
    // onItemClick can ever fire.
    if (items.isEmpty()) return

    val extendedColors = localExtendedColors.current
    // With skipPartiallyExpanded set to true, the sheet opens straight to its full height with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Both bounds are fractions of the screen height in dp. On an 800dp-tall screen the column is
    // held between 224dp and 680dp.
    val minSheetHeight = (screenHeightDp * 0.28f).dp
    val maxSheetHeight = (screenHeightDp * 0.85f).dp
    val density = LocalDensity.current
    val titleLineHeight = ComposeScreenUtil.intToSp(20)
    val phoneIconSize = ComposeScreenUtil.intToDp(16)
    // The icon is centred on the first text line: the line height is turned from sp into dp, the
    // icon size is taken off and the rest is halved. If those values are 20 and 16 at font scale
    // 1, the padding is 2dp. A larger font scale grows only the line, and the coerce keeps the
    // padding from going negative.
    val phoneIconTopPadding = ((with(density) { titleLineHeight.toDp() } - phoneIconSize) / 2)
        .coerceAtLeast(ComposeScreenUtil.intToDp(0))

    // No drag handle is drawn and the sheet's own insets are zeroed, so the bottom inset comes
    // only from navigationBarsPadding in the column below.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = ComposeScreenUtil.intToDp(18),
            topEnd = ComposeScreenUtil.intToDp(18)
        ),
        containerColor = extendedColors.collegeSheetBg,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minSheetHeight, max = maxSheetHeight)
                .navigationBarsPadding()
                .padding(bottom = ComposeScreenUtil.intToDp(26)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The title's 48-unit side padding matches the 48-unit close icon at the top end, so a
            // long centred title wraps instead of running under the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeScreenUtil.intToDp(55)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = ComposeScreenUtil.intToDp(48)),
                    color = extendedColors.collegePrimaryText,
                    fontSize = ComposeScreenUtil.intToSp(18),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                // Modifier order matters here: the 48-square size and the clickable make the whole
                // 48 area tappable with no ripple. The padding then removes 32 across and 32 down,
                // which leaves a 16 by 16 drawing area.
                Icon(
                    painter = painterResource(id = R.drawable.icon_home_location_dialog_close),
                    contentDescription = "关闭",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(ComposeScreenUtil.intToDp(48))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onDismissRequest() }
                        .padding(
                            start = ComposeScreenUtil.intToDp(16),
                            top = ComposeScreenUtil.intToDp(14),
                            end = ComposeScreenUtil.intToDp(16),
                            bottom = ComposeScreenUtil.intToDp(18)
                        )
                        .size(ComposeScreenUtil.intToDp(16)),
                    tint = extendedColors.collegeSecondaryText
                )
            }

            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))

            // weight with fill = false lets the list be only as tall as its rows, but caps it at
            // the space left under maxSheetHeight, so longer lists scroll instead of overflowing.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = ComposeScreenUtil.intToDp(16)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                items.forEachIndexed { index, item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = ComposeScreenUtil.intToDp(52))
                            .background(
                                color = extendedColors.collegeSheetItemBg,
                                shape = RoundedCornerShape(ComposeScreenUtil.intToDp(8))
                            )
                            .clickable { onItemClick(item) }
                            .padding(
                                horizontal = ComposeScreenUtil.intToDp(12),
                                vertical = ComposeScreenUtil.intToDp(16)
                            ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Color.Unspecified draws the drawable in its own colours instead of
                        // tinting it.
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = phoneIconTopPadding)
                                .size(phoneIconSize),
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(8)))
                        // lineHeight reuses titleLineHeight, the value the icon padding was worked
                        // out from. With includeFontPadding off, the first text line starts flush
                        // with the row's padding and stays level with the icon.
                        Text(
                            text = item,
                            modifier = Modifier.fillMaxWidth(),
                            color = extendedColors.collegePrimaryText,
                            fontSize = ComposeScreenUtil.intToSp(14),
                            fontWeight = if (isSelected) FontWeight.Normal else FontWeight.Medium,
                            textAlign = TextAlign.Start,
                            lineHeight = titleLineHeight,
                            maxLines = if (isSelected) Int.MAX_VALUE else 1,
                            overflow = if (isSelected) TextOverflow.Clip else TextOverflow.Ellipsis,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                    }
                    // Gaps go only between rows, so n items get n - 1 spacers and none after the
                    // last one.
                    if (index != items.lastIndex) {
                        Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
                    }
                }
            }
        }
    }
}
