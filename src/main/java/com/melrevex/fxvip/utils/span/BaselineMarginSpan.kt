/*
 * A replacement span that draws its own text with the incoming paint, shifted vertically from the
 * line baseline by a fixed pixel offset. A positive offset moves the text down.
 */
package com.melrevex.fxvip.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class BaselineMarginSpan constructor(private val baselineOffset: Int) : ReplacementSpan() {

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
        val spanText = text?.subSequence(start, end)?.toString() ?: ""

        canvas.drawText(spanText, x, y.toFloat() + baselineOffset, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val spanText = text?.subSequence(start, end)?.toString() ?: ""

        // Width comes from the incoming paint, and fm is left unchanged, so the offset moves only
        // the drawn glyphs and does not change the line height.
        return paint.measureText(spanText).toInt()
    }

}
