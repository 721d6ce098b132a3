/*
 * Draws a run of text over a rounded rectangle of fixed size centred on that text, for use as a
 * span in styled text. getSize reports only the measured text width and leaves the font metrics
 * alone, so the background is not counted in layout and does not grow with the text. draw paints
 * the background first, then the text in its own colour, using the same paint.
 */
package com.melrevex.fxvip.widget.replacementspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.melrevex.common.commonutils.DisplayUtil;

public class RoundedBackgroundSpan extends ReplacementSpan {
    // 圆角半径（像素）
    private int radius;
    // 文字背景颜色
    private int backgroundColor;
    // 文字前景色
    private int textColor;

    public RoundedBackgroundSpan(int radius, int backgroundColor, int textColor) {
        this.radius = radius;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    // 测量文字宽度（复用）
    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    // 绘制 Span（核心方法）
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 背景的半边长，值越大背景越大
        float halfSize = DisplayUtil.dip2px(8.0F);

        // centerX is the midpoint of the text run, x plus half the measured width; for example, x
        // = 10 and width 20 give 20.
        float centerX = (x + x + measureTextWidth(paint, text, start, end)) / 2.0F;
        float centerY = (top + bottom) / 2;
        // 以文字中心为中心绘制背景
        RectF rectF = new RectF(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);
        paint.setColor(backgroundColor);
        // The paint's colour is overwritten here and then set to textColor for the text; it is not
        // restored afterwards.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 绘制文字

        paint.setColor(textColor);
        // The text keeps its normal origin and baseline; the background rectangle does not shift
        // it.
        canvas.drawText(text, start, end, x, y, paint);
    }

    // 设置 Span 宽度（必须实现）
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is not touched, so line height comes from the text's own metrics; the width is
        // rounded, so 23.6 px becomes 24.
        return Math.round(paint.measureText(text, start, end));
    }

}
