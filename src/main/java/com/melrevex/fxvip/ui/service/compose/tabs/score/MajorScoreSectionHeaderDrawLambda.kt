/*
 * Fills the whole draw area with the brush and stretches it past both side edges by extra, as a
 * reusable DrawScope drawing function.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.score

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class MajorScoreSectionHeaderDrawLambda(
    private val brush: Brush,
    private val extra: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(
        drawScope: DrawScope
    ) {
        drawScope.run {
            drawRoundRect(
                brush = brush,
                topLeft = Offset(-extra, 0f),
                size = Size(size.width + extra * 2f, size.height),
            )
        }
    }

}
