package com.melrevex.fxvip.widget.corner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn on a rounded background: setAllCornerRadius rounds the current background
 * (a GradientDrawable) and the solid colour set through setBackgroundSolidColor.
 */
class RoundCornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var roundBackground: Drawable = GradientDrawable().apply { setColor(Color.TRANSPARENT) }

    init {
        clipToOutline = true
    }

    fun setAllCornerRadius(radius: Int) {
        setAllCornerRadius(radius.toFloat())
    }

    fun setAllCornerRadius(radius: Float) {
        cornerRadius = radius
        applyBackground(roundBackground)
    }

    fun setBackgroundSolidColor(color: Int) {
        val drawable = roundBackground as? GradientDrawable ?: GradientDrawable()
        drawable.setColor(color)
        applyBackground(drawable)
    }

    /**
     * Replaces the background as given, with its own corners; a later setAllCornerRadius rounds it.
     */
    fun setNewBackgroundDrawable(drawable: Drawable) {
        roundBackground = drawable
        background = drawable
    }

    private fun applyBackground(drawable: Drawable) {
        (drawable as? GradientDrawable)?.cornerRadius = cornerRadius
        roundBackground = drawable
        background = drawable
    }
}
