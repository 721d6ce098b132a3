package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

/**
 * Draws a filled circle behind each day and colours its number by calendar.getSchemeColor().
 */
public class EngMonthView extends MonthView {
    /**
     * 线圈半径
     */
    private int circleRadius;

    /**
     * Positions in textColors and circleColors.
     */
    public interface ColorIndex{
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }

    /**
     * These hold colour resource ids, resolved on each draw. calendar.getSchemeColor() indexes both
     * arrays, so it must stay within 0–2 and both arrays need three entries in matching order.
     */
    private static int[] textColors = new int[]{R.color.color_hint, R.color.color_theme,R.color.color_white};
    private static int[] circleColors = new int[]{R.color.color_rule_line, R.color.color_theme_trans_6,R.color.color_theme};

    public EngMonthView(Context context) {
        super(context);
    }


    @Override
    protected void onPreviewHook() {
        // The integer division runs first: a minimum of 100 gives 40, and 52 gives 20, not 20.8.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int cx, int cy) {
        // These are integer halves, so an odd mItemWidth or mItemHeight rounds down.
        cx += mItemWidth/2;
        cy += mItemHeight/2;
        mSchemePaint.setColor(ContextCompat.getColor(getContext(),circleColors[calendar.getSchemeColor()]));
        canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme) {
        return true;
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine + y;
        x += mItemWidth/2;
        // With a scheme, paint mSchemeTextPaint is recoloured on every call. Otherwise
        // mCurMonthTextPaint or mOtherMonthTextPaint is used as it is, chosen by calendar.isCurrentMonth().
        if (hasScheme) {
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),textColors[calendar.getSchemeColor()]));
            canvas.drawText(String.valueOf(calendar.getDay()), x, baseLine, mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), x, baseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
