/*
 * Renders the campus section of a school overview as a card that previews at most two named
 * campuses. Each campus preview lists at most two of its colleges as bullet rows. Data flows from
 * CampusInfoCard to CampusItem to CollegeBulletItem, with the theme colors read once in CampusItem
 * and passed down. Every tap is reported through the single onAction callback as a
 * CollegeDetailAction: view all campuses, view one campus, or open an image gallery at a given
 * index.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolCampus
import com.melrevex.fxvip.bean.vip.SchoolCollege
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.compose.theme.ExtendedColors
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

@Composable
fun CampusInfoCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Drops null entries and campuses whose name is null or blank before both the empty check and
    // the preview. For example, three entries where one is null and one has a blank name leave one
    // campus.
    val campuses = schoolInfo.campuses
        ?.filterNotNull()
        ?.filter { !it.name.isNullOrBlank() }
        .orEmpty()
    val description = schoolInfo.campusIntroduce

    // The card is skipped only when there is neither a named campus nor a non-blank introduction.
    // Either one alone still renders the card.
    if (campuses.isEmpty() && description.isNullOrBlank()) {
        return
    }

    // Tapping the section sends ViewAllCampuses, however many campuses the preview shows.
    OverviewRichInfoSectionCard(
        title = "校区情况",
        subtitle = description,
        onClick = { onAction(CollegeDetailAction.ViewAllCampuses) },
        modifier = modifier,
        content = if (campuses.isEmpty()) {
            // Null content is passed when no named campus remains, so only the title and the
            // introduction are supplied.
            null
        } else {
            {
                Column(
                    verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the first two campuses are previewed here
                    campuses.take(2).forEach { campus ->
                        CampusItem(campus, onAction)
                    }
                }
            }
        }
    )
}

@Composable
private fun CampusItem(
    campus: SchoolCampus,
    onAction: (CollegeDetailAction) -> Unit,
) {
    val colors = localExtendedColors.current
    // Repeats the caller's non-blank name rule and turns the name into a non-null String for the
    // title. A campus without a name renders nothing.
    val name = campus.name?.takeIf { it.isNotBlank() } ?: return
    // A college is kept if it has either a name or majors. A college with only majors still gets a
    // bullet row with an empty bold name line.
    val colleges = campus.colleges
        ?.filterNotNull()
        ?.filter { !it.name.isNullOrBlank() || !it.majors.isNullOrBlank() }
        .orEmpty()
    // The same filtered list is shown and sent with ViewGallery, so the tapped index refers to
    // positions in this list. For example, ["a", "", "b"] becomes ["a", "b"], and tapping "b"
    // sends index 1.
    val images = campus.images?.filterNotNull()?.filter(String::isNotBlank).orEmpty()

    OverviewDetailItemCard(
        title = name,
        address = campus.address,
        images = images,
        description = campus.introduce,
        content = if (colleges.isEmpty()) {
            null
        } else {
            {
                Column(
                    modifier = Modifier.padding(top = ComposeScreenUtil.intToDp(12)),
                    verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(16)),
                    horizontalAlignment = Alignment.Start
                ) {
                    colleges.take(2).forEach { college ->
                        CollegeBulletItem(college, colors)
                    }
                }
            }
        },
        onImageClick = { index -> onAction(CollegeDetailAction.ViewGallery(images, index)) },
        onClick = { onAction(CollegeDetailAction.ViewCampusDetail(campus)) }
    )
}

@Composable
private fun CollegeBulletItem(
    college: SchoolCollege,
    colors: ExtendedColors,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The bullet sits in a fixed 12dp slot, and wrapContentWidth centres the dot inside it, so
        // every college name starts at the same x position.
        Text(
            text = "· ",
            color = colors.collegePrimaryText,
            fontSize = ComposeScreenUtil.intToSp(14),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(ComposeScreenUtil.intToDp(12)).wrapContentWidth()
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = college.name ?: "",
                color = colors.collegePrimaryText,
                fontSize = ComposeScreenUtil.intToSp(14),
                fontWeight = FontWeight.Bold,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The gap and the majors line appear only when majors is non-blank, so a college with
            // only a name takes a single line.
            if (!college.majors.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(6)))
                Text(
                    text = college.majors ?: "",
                    color = colors.collegeSecondaryText,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }
}
