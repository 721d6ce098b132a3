/*
 * Builds the college detail page as a column: a top bar and a foldable school header on a
 * gradient, the tab bar, then the selected tab's page filling the remaining height. A
 * NestedScrollConnection on the outer column catches the scrolls of the tab content and moves one
 * shared offset. The header's layout modifier reads that offset, and the title and tab bar read
 * the fold progress derived from it. Two effects watch state: one reports fold changes to the
 * caller, the other asks for the score or enrollment data once a school is present.
 */
package com.melrevex.fxvip.ui.service.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import com.melrevex.fxvip.bean.vip.EnrollmentPlanFilterState
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.ScoreCardFilterState
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.tabs.EnrollmentTabPage
import com.melrevex.fxvip.ui.service.compose.tabs.OverviewTabPage
import com.melrevex.fxvip.ui.service.compose.tabs.ScoreTabPage
import com.melrevex.fxvip.ui.service.compose.tabs.StrengthTabPage
import com.melrevex.fxvip.ui.service.viewmodel.EnrollmentPlanUiState
import com.melrevex.fxvip.ui.service.viewmodel.MajorScoreUiState
import com.melrevex.fxvip.ui.service.viewmodel.SchoolScoreUiState
import com.melrevex.fxvip.widget.compose.ComposeTopBar
import kotlin.math.roundToInt

/**
 * 院校详情页：标题栏、学校头部、四个 Tab 与当前 Tab 的内容。
 *
 * Scrolling a tab's list up first folds the school header away (the tab bar turns flat white once
 * it is nearly gone), scrolling back down unfolds it once the list is at its top. Entering the
 * score or enrollment tab asks for its data; [onSchoolInformationFlowChanged] reports whether the
 * header is folded.
 */
@Composable
fun CollegeDetailScreen(
    schoolInfo: SchoolInfo?,
    schoolScoreState: SchoolScoreUiState,
    majorScoreState: MajorScoreUiState,
    enrollmentPlanState: EnrollmentPlanUiState,
    schoolScoreFilter: ScoreCardFilterState?,
    majorScoreFilter: ScoreCardFilterState?,
    enrollmentPlanFilter: EnrollmentPlanFilterState?,
    onAction: (CollegeDetailAction) -> Unit,
    onScoreTabSelected: () -> Unit,
    onSchoolInfoRequested: () -> Unit,
    onSchoolInformationFlowChanged: (Boolean) -> Unit,
    dualFirstClassValue: String? = null,
    subjectReviewValue: String? = null,
    modifier: Modifier = Modifier,
) {
    val colors = localExtendedColors.current
    // rememberSaveable keeps the chosen tab across recreation, which is why the data effect below
    // is keyed on it.
    var selectedTab by rememberSaveable { mutableStateOf(CollegeDetailTab.OVERVIEW) }
    // Written by the header's layout modifier on each measure; while it is 0, moveHeader clamps to
    // the range 0..0 and nothing folds.
    var headerHeightPx by remember { mutableIntStateOf(0) }
    // Ranges from -headerHeightPx (fully folded) to 0 (fully shown); plain remember, so after
    // recreation the header comes back unfolded even though the tab is kept.
    var headerOffsetPx by remember { mutableFloatStateOf(0f) }
    // Remembered once; it reads and writes the two delegated states above, so it always sees their
    // current values.
    val foldConnection = remember {
        object : NestedScrollConnection {
            // Upward scrolls fold the header before the list moves.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Negative y is a drag that moves content up; zero or downward movement passes
                // through for the list to handle.
                if (available.y >= 0f) return Offset.Zero
                return Offset(0f, moveHeader(available.y))
            }

            // Downward scrolls unfold it only with what the list did not use, i.e. at its top.
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Positive available y is what the list could not use scrolling down, which only
                // happens once it is at its top.
                if (available.y <= 0f) return Offset.Zero
                return Offset(0f, moveHeader(available.y))
            }

            /**
             * Returns the part of delta the header used; the rest goes on to the list. Example:
             * height 300, offset -100, delta -250 clamps to -300, so it uses -200 and passes -50.
             */
            private fun moveHeader(delta: Float): Float {
                val newOffset = (headerOffsetPx + delta).coerceIn(-headerHeightPx.toFloat(), 0f)
                val used = newOffset - headerOffsetPx
                headerOffsetPx = newOffset
                return used
            }
        }
    }
    // 0 when shown, 1 when folded; e.g. offset -150 of a 300 px header gives 0.5. The zero check
    // avoids dividing before the first measure.
    val progress = if (headerHeightPx == 0) 0f else -headerOffsetPx / headerHeightPx

    // Lets the long-lived effect call the newest callback without restarting and losing its last
    // value.
    val flowChanged by rememberUpdatedState(onSchoolInformationFlowChanged)
    LaunchedEffect(Unit) {
        // Starts null so the first value is only recorded, not reported; snapshotFlow emits only
        // changed values, so each later emission is a fold or unfold.
        var last: Boolean? = null
        snapshotFlow { headerOffsetPx < 0f }.collect { folded ->
            if (last != null && last != folded) flowChanged(folded)
            last = folded
        }
    }
    // Also runs when the school arrives or a restored tab comes back, so the data is asked for
    // whichever way the tab was reached; the view model loads only what it does not have yet.
    LaunchedEffect(selectedTab, schoolInfo) {
        // Nothing is asked for until the school is known; the effect reruns when it arrives.
        if (schoolInfo == null) return@LaunchedEffect
        when (selectedTab) {
            CollegeDetailTab.SCORE -> onScoreTabSelected()
            CollegeDetailTab.ENROLLMENT -> onSchoolInfoRequested()
            else -> Unit
        }
    }

    // The nested scroll modifier sits on the outer column so scrolls from any tab's list pass
    // through foldConnection.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.collegePageBg)
            .nestedScroll(foldConnection)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(colors.collegeGradientStart, colors.collegePageBg)))
        ) {
            // The school name appears only when the header is at least 95% folded, e.g. an offset
            // of -285 or less for a 300 px header.
            ComposeTopBar(
                title = if (progress >= 0.95f) schoolInfo?.name else null,
                titleColor = colors.collegePrimaryText,
                backgroundColor = Color.Transparent,
                onBackClick = { onAction(CollegeDetailAction.NavigateBack) }
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minHeight = 0))
                        headerHeightPx = placeable.height
                        val offset = headerOffsetPx.roundToInt()
                        layout(placeable.width, (placeable.height + offset).coerceAtLeast(0)) {
                            placeable.placeRelative(0, offset)
                        }
                    }
            ) {
                HeaderSection(school = schoolInfo)
            }
        }
        TabNavBar(
            selectedTab = selectedTab,
            progress = progress,
            onTabSelected = { tab -> selectedTab = tab }
        )
        // weight(1f) gives the page all height left below the tab bar; the test tag follows the
        // tab, e.g. "college_detail_tab_score".
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag("college_detail_tab_${selectedTab.name.lowercase()}")
        ) {
            // Tabs can still be switched while loading, but only the spinner shows until a school
            // is present.
            if (schoolInfo == null) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.collegeAccentBlue
                )
            } else {
                when (selectedTab) {
                    CollegeDetailTab.OVERVIEW -> OverviewTabPage(schoolInfo = schoolInfo, onAction = onAction)
                    // Only the strength tab receives the two optional values passed into the
                    // screen.
                    CollegeDetailTab.STRENGTH -> StrengthTabPage(
                        schoolInfo = schoolInfo,
                        onAction = onAction,
                        requestedListSubjectName = dualFirstClassValue,
                        requestedReviewSubjectName = subjectReviewValue
                    )
                    CollegeDetailTab.SCORE -> ScoreTabPage(
                        schoolInfo = schoolInfo,
                        schoolScoreUiState = schoolScoreState,
                        majorScoreUiState = majorScoreState,
                        schoolFilter = schoolScoreFilter,
                        majorFilter = majorScoreFilter,
                        onAction = onAction
                    )
                    CollegeDetailTab.ENROLLMENT -> EnrollmentTabPage(
                        schoolInfo = schoolInfo,
                        enrollmentPlanUiState = enrollmentPlanState,
                        filterState = enrollmentPlanFilter,
                        onAction = onAction
                    )
                }
            }
        }
    }
}
