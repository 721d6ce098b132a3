package com.melrevex.fxvip.widget.corner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn on a rounded background: setAllCornerRadius rounds the current background
 * (a GradientDrawable) and the solid colour set through setBackgroundSolidColor, with a stroke
 * of setBackgroundStrokeColor / setBackgroundStrokeWidth (none while the width is 0).
 */
class RoundCornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0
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

    fun setBackgroundStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        applyBackground(roundBackground as? GradientDrawable ?: GradientDrawable())
    }

    fun setBackgroundStrokeWidth(width: Int) {
        strokeWidth = width
        applyBackground(roundBackground as? GradientDrawable ?: GradientDrawable())
    }

    /**
     * Replaces the background as given, with its own corners; a later setAllCornerRadius rounds it.
     */
    fun setNewBackgroundDrawable(drawable: Drawable) {
        roundBackground = drawable
        background = drawable
    }

    private fun applyBackground(drawable: Drawable) {
        (drawable as? GradientDrawable)?.let {
            it.cornerRadius = cornerRadius
            it.setStroke(strokeWidth, strokeColor)
        }
        roundBackground = drawable
        background = drawable
    }
}
