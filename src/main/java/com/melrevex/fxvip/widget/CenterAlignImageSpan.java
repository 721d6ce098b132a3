/*
 * Draws an image span vertically centered on the text's ascent-to-descent band rather than resting
 * on the baseline.
 */
package com.melrevex.fxvip.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // Ascent is negative, so with baseline y 100, ascent -30 and descent 8 the text center is
        // 89; bounds 0 to 40 center at 20, giving transY 69.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 让图片中心与文字中心对齐
        int transY = (y + fm.descent + y + fm.ascent) / 2 - (b.getBounds().bottom + b.getBounds().top) / 2;
        // Saving and restoring keeps the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
