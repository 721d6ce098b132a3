package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider

// Number of review rows shown inside the card before "view all" is offered.
private const val SUBJECT_REVIEW_PREVIEW_COUNT = 5

// Key of the filter tab that shows every review of a group.
private const val ALL_FILTER_TAB_KEY = "__all__"

private val DefaultStrengthCardShape: RoundedCornerShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))

@Composable
fun SubjectReviewCard(
    schoolInfo: SchoolInfo,
    selectedGroupName: String? = null,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultStrengthCardShape,
) {
    // Regrouping runs again only when the subjectReviews value changes; a null list is treated as
    // empty.
    val groups =
        remember(schoolInfo.subjectReviews) {
            groupSubjectReviews(schoolInfo.subjectReviews.orEmpty())
        }
    // With no groups there is nothing to select, so the card is not drawn at all.
    if (groups.isEmpty()) return

    // A null or unknown group name falls back to the first group.
    val group = groups.firstOrNull { it.name == selectedGroupName } ?: groups.first()
    // Keyed on the group id, so switching to another group resets the filter to the all-reviews
    // tab.
    val selectedTabState = remember(group.id) { mutableStateOf(ALL_FILTER_TAB_KEY) }
    // A stored key missing from this group's tabs falls back to the group's first tab.
    val selectedFilterTab =
        group.filterTabs.firstOrNull { it.key == readSelectedTab(selectedTabState) }
            ?: group.filterTabs.first()
    val reviews = selectedFilterTab.reviews
    val groupNames = groups.map { it.name }

    // The count covers every review in the group, while "more" depends only on the selected tab's
    // reviews. For example, 7 reviews in that tab shows 5 rows plus "more", and 5 shows no "more".
    StrengthSectionCard(
        title = "学科评估",
        modifier = modifier,
        shape = shape,
        count = group.reviews.size,
        showMore = reviews.size > SUBJECT_REVIEW_PREVIEW_COUNT,
        onMoreClick = { onAction(CollegeDetailAction.ViewSubjectReviews) },
        titleTrailing = {
            SubjectReviewGroupSelector(
                group.name,
                groupNames.isNotEmpty(),
                { onAction(CollegeDetailAction.SelectSubjectReviewGroup(groupNames, group.name)) },
            )
        },
        content = {
            LazyRow(
                modifier = Modifier.fillMaxWidth().bleedToEnd(ComposeScreenUtil.intToDp(16)),
                contentPadding = PaddingValues(end = ComposeScreenUtil.intToDp(16)),
            ) {
                items(group.filterTabs) { filterTab ->
                    val selected = filterTab == selectedFilterTab
                    Text(
                        text = filterTab.label,
                        modifier =
                            Modifier.clickable {
                                updateSelectedTab(selectedTabState, filterTab.key)
                            },
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            SubjectReviewHeaderRow()
            reviews.take(SUBJECT_REVIEW_PREVIEW_COUNT).forEachIndexed { _, bean ->
                SubjectReviewContentRow(bean)
            }
        },
    )
}

private fun readSelectedTab(state: MutableState<String>): String = state.value

private fun updateSelectedTab(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

@Composable
private fun SubjectReviewContentRow(bean: SubjectReviewBean) {
    val colors = AppTheme.extendedColors
    // The divider is drawn above every row, which also separates the header from the first row.
    CollegeDetailHorizontalDivider(color = colors.t1())
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = ComposeScreenUtil.intToDp(14)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null major is shown as empty text rather than failing.
        val major = bean.major.orEmpty()
        Text(
            text = major,
            modifier = Modifier.weight(1f),
            color = colors.A1(),
            fontSize = ComposeScreenUtil.intToSp(14),
            lineHeight = ComposeScreenUtil.intToSp(20),
        )

        // A null or blank grade is shown as "--", so the column is never empty.
        val grade = bean.subjectReview.orEmpty().ifBlank { "--" }
        Text(
            text = grade,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(24)),
            color = colors.A1(),
            fontSize = ComposeScreenUtil.intToSp(14),
            textAlign = TextAlign.Start,
        )
    }
}
