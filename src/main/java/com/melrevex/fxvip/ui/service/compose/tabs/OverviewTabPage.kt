/*
 * Builds the overview tab as a lazily composed vertical list of three cards, in a fixed order:
 * basic info, campus, then dormitory. Each card gets the same SchoolInfo and sends user events
 * back through the shared onAction callback, so this page keeps no state of its own.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.overview.CampusInfoCard
import com.melrevex.fxvip.ui.service.compose.tabs.overview.DormitoryCard
import com.melrevex.fxvip.ui.service.compose.tabs.overview.BasicInfoCard

@Composable
fun OverviewTabPage(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes from collegeDetailPagePadding() and the 12-unit gap is converted by
    // ComposeScreenUtil.intToDp, the same values the score tab uses, so both tabs line up.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
    ) {
        item {
            BasicInfoCard(schoolInfo, onAction)
        }
        item {
            CampusInfoCard(schoolInfo, onAction)
        }
        item {
            DormitoryCard(schoolInfo, onAction)
        }
    }
}
