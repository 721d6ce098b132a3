/*
 * Reserves a fixed horizontal gap in text. getSize reports the given width whatever the paint or
 * font metrics, and draw paints nothing, so the covered characters become blank space of that
 * width.
 */
package com.melrevex.fxvip.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class DivideSpan(private val width: Int) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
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
        // 不绘制任何内容
    }
}
