package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b_2;

/**
 * Draws a filled circle behind each day and colours its number by calendar.s().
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
     * These hold colour resource ids, resolved on each draw. calendar.s() indexes both arrays, so
     * it must stay within 0–2 and both arrays need three entries in matching order.
     */
    private static int[] textColors = new int[]{R.color.color_hint, R.color.color_theme,R.color.color_white};
    private static int[] circleColors = new int[]{R.color.color_rule_line, R.color.color_theme_trans_6,R.color.color_theme};

    public EngMonthView(Context context) {
        super(context);
    }


    @Override
    protected void h() {
        // The integer division runs first: a minimum of 100 gives 40, and 52 gives 20, not 20.8.
        circleRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void w(Canvas canvas, b_2 calendar, int cx, int cy) {
        // These are integer halves, so an odd q or p rounds down.
        cx += q/2;
        cy += p/2;
        h.setColor(ContextCompat.getColor(getContext(),circleColors[calendar.s()]));
        canvas.drawCircle(cx, cy, circleRadius, h);
    }

    @Override
    protected boolean x(Canvas canvas, b_2 calendar, int x, int y,
                              boolean hasScheme) {
        return true;
    }

    @Override
    protected void s(int x, int y) {
    }

    @Override
    protected void y(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = r + y;
        x += q/2;
        // With a scheme, paint j is recoloured on every call. Otherwise b or c is used as it is,
        // chosen by calendar.G().
        if (hasScheme) {
            j.setColor(ContextCompat.getColor(getContext(),textColors[calendar.s()]));
            canvas.drawText(String.valueOf(calendar.i()), x, baseLine, j);
        } else {
            canvas.drawText(String.valueOf(calendar.i()), x, baseLine,
                    calendar.G() ? b : c);
        }
    }
}
