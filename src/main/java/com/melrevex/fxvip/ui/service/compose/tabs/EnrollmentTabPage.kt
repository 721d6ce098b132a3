/*
 * Shows a two-part enrollment page: a row of pill-shaped sub-tab buttons above a crossfading body
 * that renders either the plan sub-page or the featured sub-page. The selected sub-tab is kept as
 * a saveable Int index and mapped to an EnrollmentSubTab entry. The bar reports clicks back as an
 * entry, which is turned into an index again. Each sub-page receives its own LazyListState created
 * here, and user actions from either sub-page travel up through the single onAction callback.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.enrollment.featureEnrollmentSubPage
import com.melrevex.fxvip.ui.service.compose.tabs.enrollment.planEnrollmentSubPage
import com.melrevex.fxvip.ui.service.viewmodel.EnrollmentPlanUiState

/**
 * 报考页（子 tab 切换）。
 */
@Composable
fun EnrollmentTabPage(
    schoolInfo: SchoolInfo,
    enrollmentPlanUiState: EnrollmentPlanUiState,
    filterState: EnrollmentPlanFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An Int index is kept rather than the enum so it can be saved by rememberSaveable and
    // restored after activity recreation; 0 means the first declared entry.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }
    // Recomputed only when the index changes. The index is only ever set from indexOf on an entry
    // taken from entries, so it stays within range.
    val subSelectedTab = remember(selectedTabIndex) { EnrollmentSubTab.entries[selectedTabIndex] }
    // Both list states live outside the Crossfade, so a sub-page that leaves composition keeps its
    // scroll position and restores it when its tab is picked again.
    val planListState = rememberLazyListState()
    val featureListState = rememberLazyListState()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex(1f) draws the bar above the crossfading content, which can overlap it during the
        // transition.
        EnrollmentSubTabBar(
            tab = subSelectedTab,
            onTabSelected = { selected ->
                selectedTabIndex = EnrollmentSubTab.entries.indexOf(selected)
            },
            modifier = Modifier.zIndex(1f),
        )

        // weight(1f) gives the body all the height left below the bar. While fading, the old and
        // new tabs are composed together.
        Crossfade(
            targetState = subSelectedTab,
            modifier = Modifier.fillMaxWidth().weight(1f),
            label = "EnrollmentSubTab",
        ) { currentTab ->
            when (currentTab) {
                // Only the plan sub-page gets the plan UI state and the nullable filter state.
                EnrollmentSubTab.PLAN -> planEnrollmentSubPage(
                    schoolInfo = schoolInfo,
                    enrollmentPlanUiState = enrollmentPlanUiState,
                    filterState = filterState,
                    onAction = onAction,
                    listState = planListState,
                )

                // Any entry other than PLAN and FEATURED matches the else branch and renders
                // nothing.
                EnrollmentSubTab.FEATURED -> featureEnrollmentSubPage(
                    schoolInfo = schoolInfo,
                    onAction = onAction,
                    listState = featureListState,
                )

                else -> Unit
            }
        }
    }
}

/**
 * 子 tab 切换栏，选中项高亮显示。
 */
@Composable
private fun EnrollmentSubTabBar(
    tab: EnrollmentSubTab,
    onTabSelected: (EnrollmentSubTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = ComposeScreenUtil.intToDp(16),
                top = ComposeScreenUtil.intToDp(8),
                end = ComposeScreenUtil.intToDp(16),
                bottom = ComposeScreenUtil.intToDp(8),
            ),
        horizontalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
        verticalAlignment = Alignment.Top,
    ) {
        // One button per entry, in declaration order; the highlighted one is the entry equal to
        // tab.
        EnrollmentSubTab.entries.forEach { item ->
            val selected = item == tab
            // Clip comes before background so the fill takes the rounded shape. A radius of 17 is
            // more than half the 32 height, so the ends come out fully round. indication = null
            // removes the press ripple.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(17)))
                    .background(if (selected) colors.collegeTabSelectedBg else colors.collegeFuncBackground)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onTabSelected(item) },
                    )
                    .height(ComposeScreenUtil.intToDp(32))
                    .padding(horizontal = ComposeScreenUtil.intToDp(12)),
                contentAlignment = Alignment.Center,
            ) {
                // Turning off includeFontPadding drops the extra font padding, so the label
                // centres vertically in the 32-high pill.
                Text(
                    text = item.label,
                    color = if (selected) colors.collegeAccentBlue else colors.collegeSecondaryText,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
    }
}
