/*
 * Draws a horizontal dashed line on a Canvas whose height equals the line thickness and whose
 * width comes from the incoming modifier.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import com.melrevex.common.utils.ComposeScreenUtil

/**
 * Horizontal dashed line across the available width: dashes of [dashLength] separated by
 * [gapLength], [thickness] high.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color,
    thickness: Dp = ComposeScreenUtil.toDp(0.5),
    dashLength: Dp = ComposeScreenUtil.intToDp(2),
    gapLength: Dp = ComposeScreenUtil.intToDp(2)
) {
    Canvas(modifier = modifier.height(thickness)) {
        // The stroke is centred vertically, so a stroke as thick as the canvas fills it from top
        // to bottom.
        val y = size.height / 2f
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
        )
    }
}
