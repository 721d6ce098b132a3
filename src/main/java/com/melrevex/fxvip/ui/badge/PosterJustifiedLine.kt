/*
 * A pre-rendered poster line bitmap with the pixel offsets at which it is drawn.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Bitmap

internal data class PosterJustifiedLine(
    val bitmap: Bitmap,
    val drawOffsetXPx: Float,
    val drawOffsetYPx: Float,
)
