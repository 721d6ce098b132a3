/*
 * Extends the library TimeSelector with a way to preselect a year, month and day and recolor its
 * pickers and text views. setSelectedDate reads private fields of the parent class by reflection:
 * year_pv, month_pv and day_pv are PickerViews, and tv_cancle, tv_select and tv_title are
 * TextViews. It calls setSelected on each picker, changes each picker's mPaint color, and sets the
 * text colors. Afterwards it builds a Calendar from the same strings and passes it to
 * setSelectedTime, so the parent's own selection logic runs last.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.view.PickerView;

public class MyDatePickerView extends TimeSelector {
    public MyDatePickerView(Context context, ResultHandler handler, String startDate, String endDate) {
        super(context, handler, startDate, endDate);
    }

    public MyDatePickerView(Context context, ResultHandler handler, String startDate, String endDate, String defYear, String defMonth) {
        super(context,handler,startDate,endDate,defYear,defMonth);
    }

    /**
     * month is 1-based and all three strings must parse as integers. The parsing happens outside
     * the try, so a non-numeric value throws NumberFormatException to the caller.
     */
    public void setSelectedDate(String year,String month,String day) {
        try {
            // getSuperclass resolves against the runtime class. The field names match TimeSelector
            // only while the instance is exactly this class, not a subclass.
            Field fieldYear_pv = this.getClass().getSuperclass().getDeclaredField("year_pv");
            fieldYear_pv.setAccessible(true);
            PickerView year_pv = (PickerView) fieldYear_pv.get(this);
            year_pv.setSelected(year);
            fieldYear_pv.setAccessible(false);
            Field mPaint = year_pv.getClass().getDeclaredField("mPaint");
            mPaint.setAccessible(true);

            // The paint object is changed in place, so the new color shows on the picker's next
            // draw.
            Paint paint=(Paint) mPaint.get(year_pv);
            paint.setColor(Color.parseColor("#333333"));
            mPaint.setAccessible(true);

            Field fieldMonth_pv = this.getClass().getSuperclass().getDeclaredField("month_pv");
            fieldMonth_pv.setAccessible(true);
            PickerView month_pv = (PickerView) fieldMonth_pv.get(this);
            month_pv.setSelected(month);
            fieldMonth_pv.setAccessible(false);
            Field mPaintMonth = month_pv.getClass().getDeclaredField("mPaint");
            mPaintMonth.setAccessible(true);

            Paint paintMonth=(Paint) mPaintMonth.get(month_pv);
            paintMonth.setColor(Color.parseColor("#333333"));
            mPaintMonth.setAccessible(true);

            Field fieldDay_pv = this.getClass().getSuperclass().getDeclaredField("day_pv");
            fieldDay_pv.setAccessible(true);
            PickerView day_pv = (PickerView) fieldDay_pv.get(this);
            day_pv.setSelected(day);
            fieldDay_pv.setAccessible(false);
            Field mPaintDay = day_pv.getClass().getDeclaredField("mPaint");
            mPaintDay.setAccessible(true);

            Paint paintDay=(Paint) mPaintDay.get(day_pv);
            paintDay.setColor(Color.parseColor("#333333"));
            mPaintDay.setAccessible(true);


            Field fieldcancel = this.getClass().getSuperclass().getDeclaredField("tv_cancle");
            fieldcancel.setAccessible(true);
            TextView cancel = (TextView) fieldcancel.get(this);
            cancel.setTextColor(Color.parseColor("#999999"));
            fieldcancel.setAccessible(false);

            Field fieldSelect = this.getClass().getSuperclass().getDeclaredField("tv_select");
            fieldSelect.setAccessible(true);
            TextView select = (TextView) fieldSelect.get(this);
            select.setTextColor(Color.parseColor("#494ff5"));
            fieldSelect.setAccessible(false);

            Field fieldTitle = this.getClass().getSuperclass().getDeclaredField("tv_title");
            fieldTitle.setAccessible(true);
            TextView title = (TextView) fieldTitle.get(this);
            title.setTextColor(Color.parseColor("#666666"));
            fieldTitle.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the current time of day; only the year, month and day fields are replaced. For
        // example, month "3" becomes Calendar.MONTH 2.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        super.setSelectedTime(calendar);

    }

}
