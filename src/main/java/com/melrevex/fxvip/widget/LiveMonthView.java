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

/**
 * Month cell renderer: each day shows a two-digit number or "今", plus dots and circles chosen by
 * getScheme(), getSchemes() and AppConstant.isAutoPlay.
 */
public class LiveMonthView extends MonthView {

    private int dotRadius;
    private Context context;
    private Paint titlePaint;
    private Paint borderTextPaint;
    private Paint reservePaint;//预约信息的paint
    private Paint disabledPaint;
    private Paint themePaint;//主题色paint
    private Paint transparentPaint;
    private Paint selectedTextPaint;
    private Paint forbiddenTextPaint;


    public LiveMonthView(Context context) {
        super(context);
        this.context = context;

        // Turns off fake bold on the inherited paints mCurMonthTextPaint and mOtherMonthTextPaint,
        // which onDrawText() uses for day text when isCurrentDay() is false.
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

        // In this class the "2" dot uses color_forbidden, the same colour as forbiddenTextPaint.
        reservePaint = new Paint();
        reservePaint.setColor(ContextCompat.getColor(context, R.color.color_forbidden));
        reservePaint.setAntiAlias(true);
        reservePaint.setTextAlign(Paint.Align.CENTER);

        disabledPaint = new Paint();
        disabledPaint.setColor(ContextCompat.getColor(context, R.color.color_border));
        disabledPaint.setAntiAlias(true);
        disabledPaint.setTextAlign(Paint.Align.CENTER);

        themePaint = new Paint();
        themePaint.setColor(ContextCompat.getColor(context, R.color.color_theme));
        themePaint.setAntiAlias(true);
        themePaint.setTextAlign(Paint.Align.CENTER);

        transparentPaint = new Paint();
        transparentPaint.setColor(ContextCompat.getColor(context, R.color.transparent));

        selectedTextPaint = new Paint();
        selectedTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        selectedTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);


        forbiddenTextPaint = new Paint();
        forbiddenTextPaint.setColor(ContextCompat.getColor(context, R.color.color_forbidden));
        forbiddenTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        forbiddenTextPaint.setAntiAlias(true);
        forbiddenTextPaint.setTextAlign(Paint.Align.CENTER);

    }


    @Override
    protected void onPreviewHook() {
        // Until this runs dotRadius is 0, so onDrawText() would draw zero-radius dots.
        dotRadius = DisplayUtil.dip2px(context, 3);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // Example: x=0, mItemWidth=100, y=200, mItemHeight=80 gives centre (50, 240) and radius 25.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mItemWidth / 4, themePaint);
        return true;
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        float baseLineY = y + mTextBaseLine;//text在y轴上的坐标

        String calendarText;
        // Zero-pads single digits: 7 becomes "07", 12 stays "12".
        if (calendar.getDay() < 10)
            calendarText = "0" + calendar.getDay();
        else calendarText = calendar.getDay() + "";
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : calendarText, cx, baseLineY, selectedTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : calendarText, cx, baseLineY, (calendar.isCurrentDay() ? forbiddenTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : calendarText, cx, baseLineY,
                    calendar.isCurrentDay() ? forbiddenTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        if ("2".equals(calendar.getScheme())) {
            // Uses reservePaint when isCurrentDay() holds or getTimeInMillis() is after System.currentTimeMillis(), else
            // disabledPaint. The dot sits 15 dp below cy.
            if (calendar.isCurrentDay() || calendar.getTimeInMillis() - System.currentTimeMillis() > 0) {
                canvas.drawCircle(cx, cy + DisplayUtil.dip2px(context, 15), dotRadius, reservePaint);
            } else {
                canvas.drawCircle(cx, cy + DisplayUtil.dip2px(context, 15), dotRadius, disabledPaint);
            }
            canvas.drawText(calendar.isCurrentDay() ? "今" : calendarText, cx, baseLineY,
                    isSelected ? selectedTextPaint : calendar.isCurrentDay() ? forbiddenTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // The circle goes before the white text so it does not cover the number. A null or
            // empty getSchemes() draws neither.
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                canvas.drawCircle(cx, cy, mItemWidth / 4, themePaint);
                canvas.drawText(calendar.isCurrentDay() ? "今" : calendarText, cx, baseLineY,
                        selectedTextPaint);
            }
        }
        // Highlights the isCurrentDay() cell while AppConstant.isAutoPlay is set. Each such draw posts a task
        // that clears the flag after 500 ms, so later redraws lose the highlight.
        if (calendar.isCurrentDay() && AppConstant.isAutoPlay) {
            canvas.drawCircle(cx, cy, mItemWidth / 4, themePaint);
            canvas.drawText("今", cx, baseLineY, selectedTextPaint);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConstant.isAutoPlay = false;
                }
            }, 500);// 0.5秒
        }
    }


}
