/*
 * Builds the score tab as a lazy column with three items: a school-level score table card, a
 * major-level score table card, and then a tip section. The caller supplies a separate UI state
 * and an optional filter state for each table. This composable only routes each pair to its own
 * card and passes any null filter through unchanged. Actions from both cards go to one onAction
 * callback, so the caller tells them apart by the CollegeDetailAction it receives.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.ScoreCardFilterState
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.score.CollegeScoreTableCard
import com.melrevex.fxvip.ui.service.compose.tabs.score.MajorScoreTableCard
import com.melrevex.fxvip.ui.service.compose.tabs.score.ImportantTipSection
import com.melrevex.fxvip.ui.service.viewmodel.MajorScoreUiState
import com.melrevex.fxvip.ui.service.viewmodel.SchoolScoreUiState

@Composable
fun ScoreTabPage(
    schoolInfo: SchoolInfo,
    schoolScoreUiState: SchoolScoreUiState,
    majorScoreUiState: MajorScoreUiState,
    schoolFilter: ScoreCardFilterState?,
    majorFilter: ScoreCardFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = collegeDetailPagePadding(),
        verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
    ) {
        item {
            CollegeScoreTableCard(
                schoolInfo = schoolInfo,
                scoreUiState = schoolScoreUiState,
                filterState = schoolFilter,
                onAction = onAction,
            )
        }
        item {
            MajorScoreTableCard(
                schoolInfo = schoolInfo,
                scoreUiState = majorScoreUiState,
                filterState = majorFilter,
                onAction = onAction,
            )
        }
        // ImportantTipSection takes no arguments, so it renders the same whatever the school or
        // score state is, and as the last item it always sits below both tables.
        item {
            ImportantTipSection()
        }
    }
}
