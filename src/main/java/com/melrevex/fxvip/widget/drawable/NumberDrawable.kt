/*
 * Draws a count badge in which any number above 99 reads "99+". A single digit sits in a circle
 * and longer text sits in a rounded rectangle, optionally outlined with a white stroke, with the
 * text centered. updateTextBounds measures a fixed template ("0", "00" or "99+") instead of the
 * actual digits, so the badge size depends only on how many characters are shown. The number and
 * text-size setters re-measure before invalidateSelf. draw centers the shape on the bounds and
 * sizes it from these cached measurements.
 */
package com.melrevex.fxvip.widget.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor
import kotlin.ReplaceWith
import kotlin.math.max
import kotlin.math.min

/**
 * 超过99时候显示99+
 */
class NumberDrawable(
    private var number: Int = 0,
    @ColorInt private var textColor: Int = Color.WHITE,
    @ColorInt private var fillColor: Int = Color.RED,
    private var textSize: Float = 40f,
    private var verticalPadding: Float = 10f,
    private var horizontalPadding: Float = 10f,
    private var cornerRadius: Float = 20f,
    private var strokeWidth: Float = 0f
) : Drawable() {
    /**
     * Centered alignment makes the x passed to drawText the horizontal middle of the text, which
     * is why draw passes the badge's centerX.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = textColor
        textSize = this@NumberDrawable.textSize
        typeface = Typeface.DEFAULT_BOLD
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke color comes from color_white and no setter changes it; setAlpha and
        // setColorFilter leave this paint untouched too.
        color = getColor(R.color.color_white)
        strokeWidth = this@NumberDrawable.strokeWidth
    }

    private val textBounds = Rect()
    /**
     * zeroBounds holds the bounds of a single "0", so the height of a multi-character badge
     * matches the side of a one-digit circle.
     */
    private val zeroBounds = Rect()
    private var text = number.toString()

    init {
        updateTextBounds()
    }

    private fun isSingleDigit(): Boolean {
        // Negative numbers such as -5 become "-5", which has length 2, so they are drawn as a
        // rounded rectangle rather than a circle.
        return text.length == 1 && number < 10
    }

    private fun updateTextBounds() {
        // 更新显示文本
        text = if (number > 99) "99+" else number.toString()
        // 创建一个代表最大边界的字符串
        val maxBoundsStr = when (text.length) {
            1 -> "0"
            2 -> "00"
            else -> "99+"
        }
        // 获取文本的边界矩形
        textPaint.getTextBounds(maxBoundsStr, 0, maxBoundsStr.length, textBounds)
        // Re-measured on every call because the text size can change between calls.
        textPaint.getTextBounds("0", 0, 1, zeroBounds)
    }

    fun getNumber() = number

    fun setFillColor(@ColorInt value: Int) {
        if (fillColor != value) {
            fillColor = value
            fillPaint.color = value
            invalidateSelf()
        }
    }

    fun setStrokeWidth(value: Float) {
        if (strokeWidth != value) {
            strokeWidth = value
            strokePaint.strokeWidth = value
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty || !isVisible || alpha == 0) {
            return
        }
        // The fill is inset by half the stroke so that it sits inside the stroke's centerline.
        val strokeHalfWidth = if (strokeWidth > 0) strokeWidth / 2f else 0f
        val actualStrokeWidth = if (strokeWidth > 0) strokeWidth else 0f

        val contentWidth =
            textBounds.width() + horizontalPadding * 2 + actualStrokeWidth
        val contentHeight =
            textBounds.height() + verticalPadding * 2 + actualStrokeWidth
        val zeroContentWidth =
            zeroBounds.width() + horizontalPadding * 2 + actualStrokeWidth
        val zeroContentHeight =
            zeroBounds.height() + verticalPadding * 2 + actualStrokeWidth

        val rectWidth: Float
        val rectHeight: Float
        // A single digit gets a square of the larger content side. Otherwise the width follows the
        // template, and the height equals the single-digit side computed from zeroBounds, so every
        // badge has the same height.
        if (isSingleDigit()) {
            val side = max(contentWidth, contentHeight)
            rectWidth = side
            rectHeight = side
        } else {
            rectWidth = contentWidth
            rectHeight =  max(zeroContentWidth, zeroContentHeight)
        }

        // The shape is centered on the bounds without being clipped to them, so small bounds can
        // leave the drawing outside them.
        val cx = bounds.centerX().toFloat()
        val cy = bounds.centerY().toFloat()

        val halfWidth = rectWidth / 2f
        val halfHeight = rectHeight / 2f

        val borderRectF = RectF(
            cx - halfWidth,
            cy - halfHeight,
            cx + halfWidth,
            cy + halfHeight
        )

        val strokeRectF = RectF(borderRectF)

        val fillRectF = RectF(
            borderRectF.left + strokeHalfWidth,
            borderRectF.top + strokeHalfWidth,
            borderRectF.right - strokeHalfWidth,
            borderRectF.bottom - strokeHalfWidth
        ).apply {
            // A stroke wider than the rectangle would turn the inset inside out; clamping
            // collapses the fill to zero size instead.
            if (width() < 0) {
                right = left
            }
            if (height() < 0) {
                bottom = top
            }
        }

        val dynamicCornerRadius = if (isSingleDigit()) {
            min(strokeRectF.width(), strokeRectF.height()) / 2f
        } else {
            // Example: a cornerRadius of 20 on a height of 30 is capped at 15, giving full pill
            // ends.
            min(cornerRadius, strokeRectF.height() / 2f)
        }

        if (Color.alpha(fillPaint.color) > 0) {
            if (isSingleDigit()) {
                val radius = min(fillRectF.width(), fillRectF.height()) / 2f
                if (radius > 0) canvas.drawCircle(
                    fillRectF.centerX(),
                    fillRectF.centerY(),
                    radius,
                    fillPaint
                )
            } else {
                if (fillRectF.width() > 0 && fillRectF.height() > 0) {
                    // Shrinking the fill's corner by half the stroke makes the fill follow the
                    // inner edge of the stroke, for example 15 - 1 = 14.
                    val cornerX = max(0f, dynamicCornerRadius - strokeHalfWidth)
                    val cornerY = cornerX
                    canvas.drawRoundRect(fillRectF, cornerX, cornerY, fillPaint)
                }
            }
        }

        // The stroke is drawn after the fill so that it covers the fill's edge.
        if (strokeWidth > 0 && Color.alpha(strokePaint.color) > 0) {
            if (isSingleDigit()) {
                val outerRadius = min(strokeRectF.width(), strokeRectF.height()) / 2f
                // If the ring radius would be zero or less, the stroke is too thick to draw as a
                // ring, so a solid disc of the outer radius is drawn in the stroke color instead.
                val ringRadius = outerRadius - strokeHalfWidth
                if (ringRadius > 0) canvas.drawCircle(
                    strokeRectF.centerX(), strokeRectF.centerY(), ringRadius, strokePaint
                )
                else if (outerRadius > 0) {
                    val fillStrokePaint = Paint(strokePaint).apply { style = Paint.Style.FILL }
                    canvas.drawCircle(
                        strokeRectF.centerX(),
                        strokeRectF.centerY(),
                        outerRadius,
                        fillStrokePaint
                    )
                }
            } else if (strokeRectF.width() > strokeWidth && strokeRectF.height() > strokeWidth) {
                // An outline is drawn only when the rectangle is wider and taller than the stroke.
                canvas.drawRoundRect(
                    strokeRectF,
                    dynamicCornerRadius,
                    dynamicCornerRadius,
                    strokePaint
                )
            } else if (strokeRectF.width() > 0 && strokeRectF.height() > 0) {
                // A rectangle too small for an outline is filled solid in the stroke color.
                val fillStrokePaint = Paint(strokePaint).apply { style = Paint.Style.FILL }
                canvas.drawRoundRect(
                    strokeRectF,
                    dynamicCornerRadius,
                    dynamicCornerRadius,
                    fillStrokePaint
                )
            }
        }

        val textX = borderRectF.centerX()
        // The baseline is moved down by half of ascent plus descent, where ascent is negative.
        // Example: an ascent of -30 and a descent of 8 put the baseline 11 px below the center.
        val textY = borderRectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        if (Color.alpha(textPaint.color) > 0) {
            canvas.drawText(text, textX, textY, textPaint)
        }
    }

    /**
     * The corner radius affects only multi-character badges and needs no re-measure.
     */
    fun setCornerRadius(value: Float) { if (cornerRadius != value) { cornerRadius = value; invalidateSelf() } }

    /**
     * A new number can change the text length and therefore the template, so the bounds are
     * re-measured before the redraw.
     */
    fun setNumber(value: Int) { if (number != value) { number = value; updateTextBounds(); invalidateSelf() } }

    fun setSpacing(vertical: Float, horizontal: Float) {
        // Padding is not part of the measured text bounds, so changing it only invalidates.
        if (verticalPadding != vertical || horizontalPadding != horizontal) {
            verticalPadding = vertical
            horizontalPadding = horizontal
            invalidateSelf()
        }
    }

    override fun getIntrinsicHeight(): Int { // 返回建议的固有高度（像素）
        // Width and height share the same formula, so a multi-character badge reports a square
        // even though draw makes it shorter. Example: a "99+" template of 60x29 with a padding of
        // 10 and a stroke of 2 gives max(80, 49) + 4 = 84.
        updateTextBounds()
        // 这里返回方形的一边长，基于文本本身的大小和垫边
        val side = max(
            textBounds.width() + horizontalPadding * 2,
            textBounds.height() + verticalPadding * 2
        )
        return (side + (if(strokeWidth > 0) strokeWidth * 2 else 0f)).toInt()
    }

    override fun getIntrinsicWidth(): Int { // 返回建议的固有宽度（像素）
        updateTextBounds()
        // 这里返回方形的一边长，基于文本本身的大小和垫边
        val side = max(
            textBounds.width() + horizontalPadding * 2,
            textBounds.height() + verticalPadding * 2
        )
        return (side + (if(strokeWidth > 0) strokeWidth * 2 else 0f)).toInt()
    }

    fun setTextColor(@ColorInt value: Int) {
        if (textColor != value) {
            textColor = value
            textPaint.color = value
            invalidateSelf()
        }
    }

    fun setTextSize(value: Float) {
        if (textSize != value) {
            textSize = value
            // A new text size changes every measurement, so the bounds are re-measured.
            textPaint.textSize = value
            updateTextBounds()
            invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        // Setting alpha on a Paint replaces its color's alpha, so a later setTextColor or
        // setFillColor brings back the alpha of the new color.
        textPaint.alpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        // Always reported as translucent because the corners around the shape are transparent.
        return PixelFormat.TRANSLUCENT
    }
}
