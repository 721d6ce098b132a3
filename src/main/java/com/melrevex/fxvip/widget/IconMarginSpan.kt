/*
 * Inserts a blank gap of a fixed pixel width into text: the span reports width as its size and
 * draws nothing.
 */
package com.melrevex.fxvip.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 占据固定宽度的空白间隔
 */
class IconMarginSpan constructor(private val width: Int) : ReplacementSpan() {

    /**
     * The same width is returned for any covered range, and fm is left unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // 只占位，不绘制内容
    }
}
