/*
 * Underlines covered text in a chosen colour with a thicker line by writing straight into the
 * TextPaint when the span updates it.
 */
package com.melrevex.fxvip.widget.markview;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

/**
 * @explain 下划线 样式
 */
public class UnderlineColorSpan extends UnderlineSpan {
    /**
     * Fixed at construction and copied into the paint on every draw-state update.
     */
    int color;

    public UnderlineColorSpan(int color) {
        this.color = color;
    }

    @Override
    @SuppressLint("NewApi")
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.underlineColor=color;
        tp.underlineThickness = 4;
        tp.setAntiAlias(true);
        tp.setUnderlineText(true);
    }
}
