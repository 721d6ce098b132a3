/*
 * Replaces its text range with the same characters drawn at a fixed size. getSize reports the
 * width at that size, and draw centres the text vertically between the line's top and bottom.
 */
package com.melrevex.fxvip.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 以指定字号（dp）绘制文字，并与整行文字垂直居中，如标题后较小的数量 "(12)"。
 */
public class TextSizeSpan extends ReplacementSpan {

    private final float textSizePx;

    public TextSizeSpan(int textSizeDp) {
        // Uses the system density rather than a context's; for example, 12 dp at density 3 becomes
        // 36 px.
        textSizePx = textSizeDp * Resources.getSystem().getDisplayMetrics().density;
    }

    private TextPaint sizedPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSizePx);
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height still comes from the surrounding text; the
        // width is rounded up to whole pixels.
        return (int) Math.ceil(sizedPaint(paint).measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        TextPaint textPaint = sizedPaint(paint);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Baseline that puts the smaller text in the middle of the line.
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x, baseline, textPaint);
    }
}
