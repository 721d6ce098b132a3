/*
 * Draws a ring progress indicator with a centred label. setProgressWithText clamps the value,
 * replaces a null label with an empty string and invalidates the view. onDraw then draws a full
 * light gray ring and, over it, a theme-coloured arc whose sweep grows with progress, then the
 * label.
 */
package com.melrevex.fxvip.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;

/**
 * 环形进度：灰色底环上从顶部顺时针画出进度（0 - 100），中间显示文字。
 */
public class CustomCircleProgressBar extends View {

    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String text = "";

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and text size are given in dp and scaled by density: 8 dp at density 2
        // gives a 16 px stroke.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_title));
    }

    public void setProgressWithText(int progress, String text) {
        // Out-of-range values are clamped: 150 is stored as 100, and -3 as 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        this.text = text == null ? "" : text;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke, so the stroke, which is centred on the oval's
        // edge, stays inside the square. A 200×300 view with a 16 px stroke gives size 200 and an
        // oval from (8, 58) to (192, 242).
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_theme));
        // A start of -90 degrees is the top. At progress 25 the sweep is 360*25/100 = 90 degrees,
        // a quarter turn clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, ringPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs on the view's middle, instead
        // of putting the baseline there.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
