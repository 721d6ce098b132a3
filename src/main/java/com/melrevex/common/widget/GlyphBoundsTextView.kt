/*
 * Draws single-line text so the actual ink box of its glyphs, not the font's ascent and descent,
 * sits centered between the top and bottom compound paddings. Empty, multi-line or
 * not-yet-laid-out text falls back to normal TextView drawing.
 */
package com.melrevex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 在单行文本场景下，使用字形真实边界进行绘制，使文字在内容区域内垂直居中。
 */
class GlyphBoundsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val glyphBounds = Rect()

    init {
        includeFontPadding = false
    }

    override fun onDraw(canvas: Canvas) {
        val sourceText = text?.toString().orEmpty()
        val textLayout = layout
        if (sourceText.isEmpty() || textLayout == null || textLayout.lineCount != 1) {
            super.onDraw(canvas)
            return
        }

        val contentWidth = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
        // With no horizontal room, nothing is drawn at all, not even the default rendering.
        if (contentWidth <= 0f) {
            return
        }

        val renderText = TextUtils.ellipsize(
            sourceText,
            paint,
            contentWidth,
            ellipsize ?: TextUtils.TruncateAt.END
        ).toString()

        paint.getTextBounds(renderText, 0, renderText.length, glyphBounds)
        // Text with no visible ink, such as only spaces, has empty bounds and is skipped.
        if (glyphBounds.isEmpty) {
            return
        }

        val contentTop = compoundPaddingTop.toFloat()
        val contentBottom = (height - compoundPaddingBottom).toFloat()
        val aligned = contentTop + ((contentBottom - contentTop - glyphBounds.height()) / 2f)
        // glyphBounds.top is negative above the baseline. With padding 0–40, glyph height 20 and
        // top −16, aligned is 10 and the baseline is 26.
        val drawY = aligned - glyphBounds.top
        val drawX = compoundPaddingLeft + textLayout.getLineLeft(0)

        // super.onDraw is bypassed, so the paint's color and state are set here.
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.drawText(renderText, drawX, drawY, paint)
    }
}
