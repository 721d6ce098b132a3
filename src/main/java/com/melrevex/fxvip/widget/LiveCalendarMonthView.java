/*
 * Paints each day cell of a month grid for the calendar library's MonthView. Paints are prepared
 * once in the constructor, and the dot radius is set before drawing. A selected day gets a filled
 * theme circle, then onDrawText writes the label and marks on top. Today's label shows 今 instead
 * of a number. Marks depend on the day's scheme string "2", on whether the day's time has passed,
 * and on the shared static AppConstant.isAutoPlay flag, which this view clears half a second after
 * drawing today.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.common.commonutils.DisplayUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class LiveCalendarMonthView extends MonthView {
    private Paint themePaint;
    private Paint transparentPaint;
    private Paint borderCirclePaint;
    private Paint forbiddenCirclePaint;
    private Paint titlePaint;
    private Paint borderTextPaint;
    private Paint forbiddenTextPaint;
    private Paint whitePaint;
    /**
     * Kept for the dip-to-pixel conversions done while drawing.
     */
    private Context viewContext;
    /**
     * Radius of the event dot in pixels; 3dp comes to 9px at density 3.
     */
    private int dotRadius;

    public LiveCalendarMonthView(Context context) {
        super(context);
        viewContext = context;
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        titlePaint = new Paint();
        titlePaint.setColor(ContextCompat.getColor(context, R.color.color_title));
        titlePaint.setTextSize(DisplayUtil.dip2px(context, 14));
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        borderTextPaint = new Paint();
        borderTextPaint.setColor(ContextCompat.getColor(context, R.color.color_border));
        borderTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        borderTextPaint.setAntiAlias(true);
        borderTextPaint.setTextAlign(Paint.Align.CENTER);
        forbiddenCirclePaint = new Paint();
        forbiddenCirclePaint.setColor(ContextCompat.getColor(context, R.color.color_forbidden));
        forbiddenCirclePaint.setAntiAlias(true);
        forbiddenCirclePaint.setTextAlign(Paint.Align.CENTER);
        borderCirclePaint = new Paint();
        borderCirclePaint.setColor(ContextCompat.getColor(context, R.color.color_border));
        borderCirclePaint.setAntiAlias(true);
        borderCirclePaint.setTextAlign(Paint.Align.CENTER);
        themePaint = new Paint();
        themePaint.setColor(ContextCompat.getColor(context, R.color.color_theme));
        themePaint.setAntiAlias(true);
        themePaint.setTextAlign(Paint.Align.CENTER);
        transparentPaint = new Paint();
        transparentPaint.setColor(ContextCompat.getColor(context, R.color.transparent));
        whitePaint = new Paint();
        whitePaint.setColor(ContextCompat.getColor(context, R.color.white));
        whitePaint.setTextSize(DisplayUtil.dip2px(context, 14));
        whitePaint.setAntiAlias(true);
        whitePaint.setTextAlign(Paint.Align.CENTER);
        forbiddenTextPaint = new Paint();
        forbiddenTextPaint.setColor(ContextCompat.getColor(context, R.color.color_forbidden));
        forbiddenTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        forbiddenTextPaint.setAntiAlias(true);
        forbiddenTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onPreviewHook() {
        // Recomputes the radius from the view context.
        dotRadius = DisplayUtil.dip2px(viewContext, 3);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }


    /**
     * @param canvas     canvas
     * @param calendar   日历日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // The circle is centered in the cell with a radius of a quarter of the cell width: a
        // 120px-wide, 100px-high cell at (0,0) gets a 30px circle at (60,50).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / 4, themePaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Text uses the library's baseline offset, while circles use the cell's vertical center,
        // drawY.
        float cy = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int drawY = y + mItemHeight / 2;
        // Day numbers are zero-padded to two digits: 7 becomes "07", and 12 stays "12".
        String day = calendar.getDay() < 10
                ? "0" + calendar.getDay()
                : String.valueOf(calendar.getDay());
        // A selected label is white; otherwise today uses the forbidden color and other days use
        // the current-month or other-month paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : day, cx, cy, whitePaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : day, cx, cy, calendar.isCurrentDay() ? forbiddenTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : day, cx, cy, calendar.isCurrentDay() ? forbiddenTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // Days whose scheme is "2" get a dot 15dp below the cell center, with their label redrawn
        // over it.
        if ("2".equals(calendar.getScheme())) {
            // A day other than today whose timestamp is at or before now uses the border color;
            // today and future days use the forbidden color.
            if (!calendar.isCurrentDay() && calendar.getTimeInMillis() - System.currentTimeMillis() <= 0) {
                canvas.drawCircle(cx, DisplayUtil.dip2px(viewContext, 15) + drawY, dotRadius, borderCirclePaint);
            } else
                canvas.drawCircle(cx, DisplayUtil.dip2px(viewContext, 15) + drawY, dotRadius, forbiddenCirclePaint);
            if (calendar.isCurrentDay())
                canvas.drawText("今", cx, cy, isSelected ? whitePaint : calendar.isCurrentDay() ? forbiddenTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            else
                canvas.drawText(day, cx, cy, isSelected ? whitePaint : calendar.isCurrentDay() ? forbiddenTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // When the day also has scheme entries, a filled theme circle and a white label are
            // painted over everything drawn above.
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                //绘制圆圈
                canvas.drawCircle(cx, drawY, mItemWidth / 4, themePaint);
                canvas.drawText(calendar.isCurrentDay() ? "今" : day, cx, cy, whitePaint);
            }
        }
        // Today is highlighted while the static AppConstant.isAutoPlay flag is set. Each such draw
        // schedules the flag to clear after 500 ms, so later redraws show today without the
        // circle.
        if (calendar.isCurrentDay() && AppConstant.isAutoPlay) {
            //绘制圆圈
            canvas.drawCircle(cx, drawY, mItemWidth / 4, themePaint);
            canvas.drawText("今", cx, cy, whitePaint);
            // The runnable goes onto this view's UI-thread queue, so the flag is cleared on the
            // main thread.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConstant.isAutoPlay = false;
                }
            }, 500);
        }

    }
}
