/*
 * A replacement span that draws its text at a fixed size and centres it vertically between the
 * line's top and bottom. It measures and draws with a copy of the incoming paint that is cached
 * between calls and carries the span's own size.
 */
package com.melrevex.fxvip.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

// 自定义文字大小，且垂直居中的Span样式
class CustomVerticalCenterSpan constructor(private val textSize: Int) : ReplacementSpan() {

    private var textPaint: TextPaint? = null

    private fun obtainTextPaint(paint: Paint): TextPaint {
        // Only the colour is compared, so the cached paint is rebuilt from the incoming paint
        // whenever the colour differs, and it is reused otherwise.
        textPaint?.takeIf { paint.color == it.color } ?: run {
            textPaint = TextPaint(paint).also {
                it.textSize = textSize.toFloat()
            }
        }
        return textPaint!!
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = obtainTextPaint(paint)
        // 计算文字应该有的baseline的高度
        val fontMetricsInt = textPaint.fontMetricsInt
        // With ascent -30, descent 8, y 40, top 0 and bottom 50: the glyph centre is (8+80-30)/2 =
        // 29, the line centre is 25, and the baseline becomes 40-4 = 36.
        val baseline = y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2)

        val spanText = text?.subSequence(start, end)?.toString() ?: ""
        canvas.drawText(spanText, x, baseline.toFloat(), textPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textPaint = obtainTextPaint(paint)
        val text = text?.subSequence(start, end)?.toString() ?: ""
        return textPaint.measureText(text).toInt()
    }
}
