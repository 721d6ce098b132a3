/*
 * Holds two composable lambdas that draw the poster footer with a solid ColorPainter in the
 * theme's product-share card background color. The second one also puts the footer inside a
 * Surface colored with the page background.
 */
package com.melrevex.fxvip.ui.course.share

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

object `ComposableSingletons$ProductSharePosterKt` {
    val `lambda-1` = @Composable {
        showProductPosterFooter(painter = ColorPainter(color = localExtendedColors.current.productShareCardBg))
    }
    val `lambda-2` = @Composable {
        Surface(
            color = localExtendedColors.current.productSharePageBg,
        ) {
            // The color comes from localExtendedColors.current, so it follows whichever theme is
            // in effect where the lambda is composed.
            showProductPosterFooter(painter = ColorPainter(color = localExtendedColors.current.productShareCardBg))
        }
    }
}
