package com.melrevex.fxvip.widget.corner

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout whose children are clipped to the outline of its background, so a rounded
 * background also rounds the images and colours drawn inside it. A bottomCornerSize above 0
 * rounds the two bottom corners by that radius instead.
 */
class CornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var bottomCornerSize = 0f
        set(value) {
            field = value
            outlineProvider = if (value > 0f) BottomCornersOutline else ViewOutlineProvider.BACKGROUND
            invalidateOutline()
        }

    init {
        clipToOutline = true
    }

    private object BottomCornersOutline : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = (view as CornerConstraintLayout).bottomCornerSize
            // The rect reaches above the top by the radius, so only the bottom corners are round.
            outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
        }
    }
}
