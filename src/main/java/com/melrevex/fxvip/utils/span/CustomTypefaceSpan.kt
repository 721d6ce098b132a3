/*
 * A span that sets one typeface on the paint for both measuring and drawing, so the text's width
 * and its rendering stay consistent.
 */
package com.melrevex.fxvip.utils.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 利用字体的段落样式
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

}
