package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.utils.DensityUtil;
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
    private Context viewContext;
    private int dotRadius;

    public LiveCalendarMonthView(Context context) {
        super(context);
        viewContext = context;
        b.setFakeBoldText(false);
        c.setFakeBoldText(false);
        titlePaint = new Paint();
        titlePaint.setColor(ContextCompat.getColor(context, R.color.color_title));
        titlePaint.setTextSize(DensityUtil.dip2px(context, 14));
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        borderTextPaint = new Paint();
        borderTextPaint.setColor(ContextCompat.getColor(context, R.color.color_border));
        borderTextPaint.setTextSize(DensityUtil.dip2px(context, 14));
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
        whitePaint.setTextSize(DensityUtil.dip2px(context, 14));
        whitePaint.setAntiAlias(true);
        whitePaint.setTextAlign(Paint.Align.CENTER);
        forbiddenTextPaint = new Paint();
        forbiddenTextPaint.setColor(ContextCompat.getColor(context, R.color.color_forbidden));
        forbiddenTextPaint.setTextSize(DensityUtil.dip2px(context, 14));
        forbiddenTextPaint.setAntiAlias(true);
        forbiddenTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void h() {
        dotRadius = DensityUtil.dip2px(viewContext, 3);
    }

    @Override
    protected void w(Canvas canvas, Calendar calendar, int x, int y) {

    }


    /**
     * @param canvas     canvas
     * @param calendar   日历日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + q / 2, y + p / 2, q / 4, themePaint);
        return true;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float cy = r + y;
        int cx = x + q / 2;
        int drawY = y + p / 2;
        String day = calendar.i() < 10
                ? "0" + calendar.i()
                : String.valueOf(calendar.i());
        if (isSelected) {
            canvas.drawText(calendar.D() ? "今" : day, cx, cy, whitePaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.D() ? "今" : day, cx, cy, calendar.D() ? forbiddenTextPaint : calendar.E() ? b : c);
        } else {
            canvas.drawText(calendar.D() ? "今" : day, cx, cy, calendar.D() ? forbiddenTextPaint : calendar.E() ? b : c);
        }
        if ("2".equals(calendar.r())) {
            if (!calendar.D() && calendar.x() - System.currentTimeMillis() <= 0) {
                canvas.drawCircle(cx, DensityUtil.dip2px(viewContext, 15) + drawY, dotRadius, borderCirclePaint);
            } else
                canvas.drawCircle(cx, DensityUtil.dip2px(viewContext, 15) + drawY, dotRadius, forbiddenCirclePaint);
            if (calendar.D())
                canvas.drawText("今", cx, cy, calendar.D() ? forbiddenTextPaint : calendar.E() ? b : c);
            else
                canvas.drawText(day, cx, cy, calendar.D() ? forbiddenTextPaint : calendar.E() ? b : c);
            if (calendar.t() != null && calendar.t().size() > 0) {
                //绘制圆圈
                canvas.drawCircle(cx, drawY, q / 4, themePaint);
                canvas.drawText(calendar.D() ? "今" : day, cx, cy, whitePaint);
            }
        }
        if (calendar.D() && AppConstant.isAutoPlay) {
            //绘制圆圈
            canvas.drawCircle(cx, drawY, q / 4, themePaint);
            canvas.drawText("今", cx, cy, whitePaint);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConstant.isAutoPlay = false;
                }
            }, 500);
        }

    }
}
