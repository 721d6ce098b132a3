package com.melrevex.fxvip.widget.corner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout whose children are clipped to the outline of its background, so a rounded
 * background also rounds the images and colours drawn inside it.
 */
class CornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        clipToOutline = true
    }
}
