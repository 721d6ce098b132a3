/*
 * Scales the drawable uniformly so that its width fills the view and keeps it at the top-left.
 * Whatever is taller than the view is cropped at the bottom. The image matrix is recomputed each
 * time the frame is set.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Scales the drawable to the view's width and anchors it to the top.
 */
class FitTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Runs with the new bounds before super applies them, so the scale uses the new width.
     * Example: a 1080px view and a 540px-wide drawable give a scale of 2.0 in both directions.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        try {
            // The image matrix only takes effect in MATRIX scale type.
            scaleType = ScaleType.MATRIX
            val drawable = drawable
            if (drawable != null) {
                val scale = ((r - l) / drawable.intrinsicWidth.toFloat())
                val matrix = imageMatrix
                matrix.setScale(scale, scale)
                imageMatrix = matrix
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return super.setFrame(l, t, r, b)
    }
}
