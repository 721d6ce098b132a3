/*
 * Draws a horizontal bar of CollegeDetailTab entries. The first tab sits against the left padding,
 * the last against the right padding, and the spare width is split evenly into the gaps between
 * them. TabNavBar uses SubcomposeLayout to measure every tab twice, once selected and once
 * unselected, and keeps the wider result for that slot. It then places the visible items, plus
 * invisible click boxes that tile the full bar width. progress only decides whether the bar gets a
 * rounded gradient card or a flat white background.
 */
package com.melrevex.fxvip.ui.service.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun TabNavBar(
    selectedTab: CollegeDetailTab,
    progress: Float = 0f,
    onTabSelected: (CollegeDetailTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // Enum declaration order is the left-to-right order of the tabs.
    val tabs = CollegeDetailTab.entries
    val colors = localExtendedColors.current
    val selectedColor = colors.collegeAccentBlue
    val unselectedColor = colors.collegeSecondaryText
    val indicatorColor = colors.collegeAccentBlue
    val gradientStartColor = colors.collegeTabGradientStart

    // At 0.95 or above the bar counts as fully scrolled, so the rounded white border and gradient
    // give way to plain white.
    val isFullScrollState = progress >= 0.95f
    val edgePadding = 16.intToDp()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(49.intToDp())
            .then(
                if (!isFullScrollState) {
                    // Border and background use the same top-rounded shape, so the gradient stays
                    // inside the outline.
                    Modifier
                        .border(
                            width = 1.intToDp(),
                            color = Color.White,
                            shape = RoundedCornerShape(topStart = 18.intToDp(), topEnd = 18.intToDp())
                        )
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    gradientStartColor,
                                    Color.White,
                                )
                            ),
                            shape = RoundedCornerShape(topStart = 18.intToDp(), topEnd = 18.intToDp())
                        )
                } else {
                    Modifier
                        .background(Color.White)
                }
            )
    ) {
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(49.intToDp())
        ) { constraints ->
            val maxWidth = constraints.maxWidth
            val maxHeight = constraints.maxHeight
            val edgePaddingPx = edgePadding.roundToPx()
            // Minimums are zeroed so each label reports its natural width instead of being
            // stretched to the bar width.
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

            // 每个Tab预留选中与未选中两种状态下较大的宽度
            val tabWidths = tabs.mapIndexed { index, tab ->
                val selectedWidth = subcompose("measure_selected_$index") {
                    TabNavItem(
                        tab,
                        true,
                        selectedColor,
                        unselectedColor,
                        indicatorColor
                    )
                }.first().measure(looseConstraints).width
                val unselectedWidth = subcompose("measure_unselected_$index") {
                    TabNavItem(
                        tab,
                        false,
                        selectedColor,
                        unselectedColor,
                        indicatorColor
                    )
                }.first().measure(looseConstraints).width
                // The selected label is SemiBold and can be wider, so reserving the larger width
                // keeps every tab position fixed when the selection changes.
                max(selectedWidth, unselectedWidth)
            }
            val totalTabsWidth = tabWidths.sum()
            // If the tabs overflow the bar, the gap becomes zero rather than negative.
            val availableGapSpace = (maxWidth - edgePaddingPx * 2 - totalTabsWidth).coerceAtLeast(0)
            // A single tab has no gaps, which also avoids dividing by zero.
            val gap = if (tabs.size > 1) {
                availableGapSpace.toFloat() / (tabs.size - 1).toFloat()
            } else {
                0f
            }
            //计算每一个Tab的起始x坐标
            val tabStarts = tabs.mapIndexed { i, _ ->
                when {
                    i == 0 -> edgePaddingPx
                    // For example, take maxWidth 400, padding 16 and widths 60, 80, 70. The spare
                    // space is 158, so gap is 79. The starts are 16, then 16+60+79=155, then
                    // 400-16-70=314. The last start is measured from the right edge, so rounding
                    // drift in the middle tabs cannot push the last tab past its padding.
                    i == tabs.lastIndex -> maxWidth - edgePaddingPx - tabWidths[i]
                    else -> (edgePaddingPx + tabWidths.take(i).sum() + gap * i).roundToInt()
                }
            }
            val tabEnds = tabStarts.mapIndexed { index, start -> start + tabWidths[index] }

            //相邻两个Tab之间间隙的中点作为响应区域的分界
            val hitBoundaries = (0 until tabs.lastIndex).map { index ->
                ((tabEnds[index] + tabStarts[index + 1]) / 2f).roundToInt()
            }

            // Each item is forced to exactly its reserved width, and the width modifier makes the
            // Column center its label within that slot.
            val measuredItems = tabs.mapIndexed { index, tab ->
                subcompose("content_$index") {
                    TabNavItem(
                        tab,
                        tab == selectedTab,
                        selectedColor,
                        unselectedColor,
                        indicatorColor,
                        modifier = Modifier.width(tabWidths[index].toDp())
                    )
                }.first().measure(
                    Constraints(
                        minWidth = tabWidths[index],
                        maxWidth = tabWidths[index],
                        minHeight = 0,
                        maxHeight = maxHeight
                    )
                )
            }

            // Target i runs from the previous boundary to the next one, with the first starting at
            // 0 and the last ending at maxWidth. The example gives 0–116, 116–275 and 275–400, so
            // taps in the gaps still select the nearest tab.
            val hitTargets = tabs.mapIndexed { index, tab ->
                val start = if (index == 0) 0 else hitBoundaries[index - 1]
                val end = if (index == tabs.lastIndex) maxWidth else hitBoundaries[index]
                val width = (end - start).coerceAtLeast(0)
                subcompose("hit_$index") {
                    // indication is null, so tapping shows no ripple; the interaction source is
                    // remembered per hit slot.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onTabSelected(tab) }
                            )
                    )
                }.first().measure(Constraints.fixed(width, maxHeight))
            }

            // The hit boxes are placed after the items, so they sit above the items and receive
            // the taps.
            layout(maxWidth, maxHeight) {
                measuredItems.forEachIndexed { index, placeable ->
                    val x = tabStarts[index]
                    // placeRelative mirrors x under right-to-left layout direction.
                    placeable.placeRelative(x, 0)
                }
                hitTargets.forEachIndexed { index, placeable ->
                    val x = if (index == 0) 0 else hitBoundaries[index - 1]
                    placeable.placeRelative(x, 0)
                }
            }
        }
    }

}

/**
 * Stacks a top spacer, a one-line label and, only when selected, an indicator bar.
 */
@Composable
private fun TabNavItem(
    tab: CollegeDetailTab,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorColor: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(14.intToDp()))
        // softWrap is false and maxLines is 1, so the loose measurement returns single-line widths
        // that TabNavBar can reserve.
        Text(
            text = tab.label,
            color = if (selected) selectedColor else unselectedColor,
            fontSize = 16f.nonScaleSp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
        )
        // The total height matches in both states, so the label never shifts vertically. Selected
        // is 14 + text + 6 + 3 + 4 and unselected is 14 + text + 13, both text + 27.
        Spacer(modifier = Modifier.height(if (selected) 6.intToDp() else 13.intToDp()))
        if (selected) {
            Box(
                modifier = Modifier
                    .width(24.intToDp())
                    .height(3.intToDp())
                    .background(indicatorColor, RoundedCornerShape(1.5.toDp()))
            )
            Spacer(modifier = Modifier.height(4.intToDp()))
        }
    }
}
