/*
 * Each draw reads the tab strip's indicator left and right from private fields of the host view,
 * trying the "m"-prefixed names first, and draws a fixed-width rounded bar centred between them
 * along the bottom edge. The constructor fixes the theme colour and converts the dp sizes to
 * pixels.
 */
package com.melrevex.fxvip.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.aliplayer.ScreenUtils;

import java.lang.reflect.Field;

/**
 * Draws a short rounded indicator centred under the selected tab, reading the tab strip's
 * indicator bounds by reflection.
 */
public class IndicatorDrawable extends Drawable {

    /**
     * These sizes are static and shared by every instance, and each constructor rewrites them with
     * the same dp conversions.
     */
    private static int indicatorHeight;
    private static int indicatorWidth;
    private static int indicatorOffset;
    private static int cornerRadius;
    private Paint paint;
    private View view;

    public IndicatorDrawable(View view) {
        this.view = view;
        paint = new Paint();
        paint.setColor(view.getContext().getResources().getColor(R.color.color_theme));
        this.indicatorHeight = ScreenUtils.dp2px(view.getContext(), 3.0f);
        this.indicatorWidth = ScreenUtils.dp2px(view.getContext(), 15.0f);
        this.cornerRadius = ScreenUtils.dp2px(view.getContext(), 1.5f);
    }

    /**
     * Yields 0 when neither field name exists; the failure is only printed.
     */
    private int getIndicatorLeft() {
        int indicatorLeft = 0;
        try {
            indicatorLeft = readIntField("mIndicatorLeft");
        } catch (NoSuchFieldException e) {
            try {
                indicatorLeft = readIntField("indicatorLeft");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return indicatorLeft;
    }

    private int getIndicatorRight() {
        int indicatorRight = 0;
        try {
            indicatorRight = readIntField("mIndicatorRight");
        } catch (NoSuchFieldException e) {
            try {
                indicatorRight = readIntField("indicatorRight");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return indicatorRight;
    }

    /**
     * getDeclaredField searches only the view's exact runtime class, not its superclasses, and the
     * cast requires the field to hold an int.
     */
    private int readIntField(String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field mIndicatorLeft = view.getClass().getDeclaredField(fieldName);
        mIndicatorLeft.setAccessible(true);
        int left = (Integer) mIndicatorLeft.get(view);
        mIndicatorLeft.setAccessible(false);
        return left;
    }

    /**
     * Alpha and colour filters are ignored, so the paint keeps the theme colour.
     */
    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int startX = getIndicatorLeft();
        int endX = getIndicatorRight();

        int radius = IndicatorDrawable.cornerRadius;
        // Example: bounds 100 to 200 with a 30px indicator width give offset (200 - 100 - 30) / 2
        // = 35, so the bar runs from 135 to 165; integer division drops a half pixel, so an odd
        // gap widens the bar by one.
        indicatorOffset = (endX - startX - IndicatorDrawable.indicatorWidth) / 2;
        // Skips drawing when the left bound is negative or the range is empty, including the case
        // where both lookups return 0.
        if (!(startX >= 0 && endX > startX)) {
            return;
        }
        // The bar covers only the bottom indicatorHeight pixels of the view.
        canvas.drawRoundRect(new RectF(startX + indicatorOffset, view.getHeight() - indicatorHeight, endX - indicatorOffset, view.getHeight()), radius, radius, paint);
    }
}
