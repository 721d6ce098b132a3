/*
 * Shows the header for one SchoolInfo: a round logo loaded by Coil with a shadow image beneath it,
 * and to its right the name, a location line and, if there are any, wrapping tag chips.
 * HeaderSection builds the location text once per composition through formatLocation, which is its
 * only helper. All sizes go through the ComposeScreenUtil conversions rather than raw dp or sp
 * literals.
 */
package com.melrevex.fxvip.ui.service.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * 学校详情头部区域：Logo、名称、地区信息与标签。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HeaderSection(
    school: SchoolInfo?,
    modifier: Modifier = Modifier
) {
    // A null school emits nothing at all, not even the bottom spacer. From here on school is
    // smart-cast to non-null, but its name and logo fields may still be null.
    if (school == null) return
    val colors = localExtendedColors.current
    val locationText = formatLocation(school)
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.intToDp())
            .padding(top = 4.intToDp()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Modifier order matters: the white border is drawn at the full 53 size, padding
                // then insets by 2, and clip cuts the image to a circle inside that ring. The
                // placeholder and the error painter are the same default avatar, so a loading logo
                // and a failed one look identical. ContentScale.Inside only shrinks the image and
                // never enlarges it.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(school.logo)
                        .crossfade(true)
                        .build(),
                    contentDescription = school?.name,
                    modifier = Modifier
                        .size(53.intToDp())
                        .border(2.intToDp(), Color.White, CircleShape)
                        .padding(2.intToDp())
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.icon_service_college_default_avatar_new),
                    error = painterResource(R.drawable.icon_service_college_default_avatar_new),
                    contentScale = ContentScale.Inside
                )
                // 阴影图
                Image(
                    modifier = Modifier
                        .width(43.intToDp())
                        .height(10.intToDp())
                        .offset(y = 3.intToDp()),
                    painter = painterResource(R.drawable.icon_college_avatar_bottom_shadow),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.width(12.intToDp()))
            // weight(1f) gives this column all width left after the logo column and the 12 spacer,
            // so long names and tags wrap inside it instead of pushing past the screen edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Turning off includeFontPadding removes the platform's extra space above and
                // below the glyphs, so the spacers alone set the vertical gaps.
                Text(
                    text = school?.name.orEmpty(),
                    color = colors.collegePrimaryText,
                    fontSize = 20.intToSp(),
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(modifier = Modifier.height(4.intToDp()))
                Text(
                    text = locationText,
                    color = colors.collegeSecondaryText,
                    fontSize = 12.intToSp(),
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                // The tag block and its 8 spacer appear only when getSchoolTag returns a non-empty
                // list, so a school without tags gets no extra gap.
                val tags = school.getSchoolTag()
                if (tags.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.intToDp()))
                    // FlowRow moves chips onto a new line when the width runs out, with a gap of 4
                    // between chips both across and down; it needs the ExperimentalLayoutApi
                    // opt-in on the function.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(4.intToDp()),
                        verticalArrangement = Arrangement.spacedBy(4.intToDp())
                    ) {
                        tags.forEach { tag ->
                            Box(
                                modifier = Modifier
                                    .border(
                                        0.5.toDp(),
                                        colors.collegeTagBorder,
                                        RoundedCornerShape(
                                            4.intToDp()
                                        )
                                    )
                                    .padding(horizontal = 4.intToDp(), vertical = 2.intToDp()),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = tag,
                                    color = colors.collegeTagText,
                                    fontSize = 10.intToSp(),
                                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                                )
                            }
                        }
                    }
                }
            }
        }
        // This spacer is part of the header itself, so the gap below it follows the header and
        // disappears when school is null.
        Spacer(modifier = Modifier.height(18.intToDp()))
    }
}

/**
 * Joins province and townName with no separator, dropping null or blank parts, then joins that
 * with cityLevelText using one space. For example "P", "T", "L" gives "PT L"; a null townName
 * gives "P L"; only "L" gives "L"; and all blank gives "", which still renders as an empty Text.
 */
private fun formatLocation(info: SchoolInfo): String {
    val provinceAndTown = listOfNotNull(
        info.province?.takeIf { it.isNotBlank() },
        info.townName?.takeIf { it.isNotBlank() }
    ).joinToString(separator = "")
    // If both province and townName were dropped, provinceAndTown is "" and is filtered out here,
    // so the result never starts with a stray space.
    return listOfNotNull(
        provinceAndTown.takeIf { it.isNotBlank() },
        info.cityLevelText?.takeIf { it.isNotBlank() }
    ).joinToString(separator = " ")
}
