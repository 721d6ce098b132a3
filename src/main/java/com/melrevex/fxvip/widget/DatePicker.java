package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：年、月、日（DateMode.YMDHM 时再加时、分）滚轮，只能在起止时间之内选择。
 */
public class DatePicker extends LinearLayout {

    public enum DateMode {
        YMD, YMDHM
    }

    public interface OnDateSelectedListener {
        /**
         * "yyyy-MM-dd" in YMD mode, "yyyy-MM-dd HH:mm" in YMDHM mode.
         */
        void onDateSelected(String dateString);
    }

    static final String BOUND_PATTERN = "yyyy-MM-dd HH:mm";

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private DateMode dateMode = DateMode.YMDHM;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        hourPicker = addPicker(context);
        minutePicker = addPicker(context);
        start.set(1900, Calendar.JANUARY, 1, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        updateRanges();
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Bounds as "yyyy-MM-dd HH:mm"; an unreadable bound is left as it was.
     */
    public void setRange(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat(BOUND_PATTERN, Locale.CHINA);
        try {
            start.setTime(format.parse(startDate));
        } catch (ParseException | NullPointerException ignored) {
        }
        try {
            end.setTime(format.parse(endDate));
        } catch (ParseException | NullPointerException ignored) {
        }
        setSelected(start);
    }

    public void setDateMode(DateMode dateMode) {
        this.dateMode = dateMode;
        int visibility = dateMode == DateMode.YMDHM ? VISIBLE : GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    /**
     * Selects the given day; month is 1-based. A day outside the bounds is moved inside them.
     */
    public void setSelectedDate(String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        setSelected(calendar);
    }

    private void setSelected(Calendar calendar) {
        Calendar target = (Calendar) calendar.clone();
        if (target.before(start)) {
            target = (Calendar) start.clone();
        } else if (target.after(end)) {
            target = (Calendar) end.clone();
        }
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(target.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(target.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(target.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        hourPicker.setValue(target.get(Calendar.HOUR_OF_DAY));
        updateRanges();
        minutePicker.setValue(target.get(Calendar.MINUTE));
    }

    /**
     * Each wheel offers only the values that stay within the bounds for the wheels before it.
     */
    private void updateRanges() {
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        int year = yearPicker.getValue();
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        setBounds(monthPicker, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = monthPicker.getValue();
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        setBounds(dayPicker, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int day = dayPicker.getValue();
        boolean startDay = startMonth && day == start.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == end.get(Calendar.DAY_OF_MONTH);
        setBounds(hourPicker, startDay ? start.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? end.get(Calendar.HOUR_OF_DAY) : 23);
        int hour = hourPicker.getValue();
        setBounds(minutePicker, startDay && hour == start.get(Calendar.HOUR_OF_DAY) ? start.get(Calendar.MINUTE) : 0,
                endDay && hour == end.get(Calendar.HOUR_OF_DAY) ? end.get(Calendar.MINUTE) : 59);
    }

    private static void setBounds(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        // The max is lowered first only when it would stay above the new min.
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * The selected date in the mode's format.
     */
    public String getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                hourPicker.getValue(), minutePicker.getValue());
        Date date = calendar.getTime();
        String pattern = dateMode == DateMode.YMD ? "yyyy-MM-dd" : BOUND_PATTERN;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
