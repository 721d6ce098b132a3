/*
 * Draws a thin horizontal rule for the college detail screens, taking its default color from the
 * theme's collegeDivider.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

@Composable
fun CollegeDetailHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = localExtendedColors.current.collegeDivider
) {
    // Callers can change the color, but the thickness is fixed at ComposeScreenUtil.toDp(0.5).
    HorizontalDivider(
        modifier = modifier,
        thickness = ComposeScreenUtil.toDp(0.5),
        color = color
    )
}
