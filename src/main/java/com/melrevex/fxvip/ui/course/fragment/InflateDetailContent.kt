/*
 * Renders the course subtitle as full-width text clipped to two lines with a right-arrow icon,
 * padded by dp_12 horizontally and dp_10 vertically. Text size and line height come from the dp_14
 * and dp_20 dimensions through nonScaleSp. Expand and collapse changes go to an
 * InflateDetailToggleListener bound to the same fragment and text, which passes them on to the
 * fragment.
 */
package com.melrevex.fxvip.ui.course.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.widget.compose.CustomEllipsizeText

/**
 * 副标题 Compose 视图，支持展开/收起并回调给 Fragment。
 */
@Composable
fun InflateDetailContent(text: String, fragment: SingleCourseDetailFragment) {
    val paddingHorizontal = dimensionResource(R.dimen.dp_12)
    val paddingTop = dimensionResource(R.dimen.dp_10)
    // One dp_12 value sizes both the icon slot given to the text and the arrow image itself, so
    // the two always match.
    val arrowSize = dimensionResource(R.dimen.dp_12)

    // A new toggle listener is built on each recomposition; it keeps no state of its own, because
    // the last expanded state is stored in the fragment's pendingCoverRefresh.
    CustomEllipsizeText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingHorizontal, vertical = paddingTop),
        style = TextStyle(
            color = colorResource(R.color.color_subtitle),
            fontSize = ComposeScreenUtil.nonScaleSp(dimensionResource(R.dimen.dp_14)),
            lineHeight = ComposeScreenUtil.nonScaleSp(dimensionResource(R.dimen.dp_20))
        ),
        maxLines = 2,
        iconSize = arrowSize,
        onExpandChanged = InflateDetailToggleListener(fragment, text),
        rightIcon = {
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_right_10),
                contentDescription = null,
                modifier = Modifier.size(arrowSize)
            )
        }
    )
}
