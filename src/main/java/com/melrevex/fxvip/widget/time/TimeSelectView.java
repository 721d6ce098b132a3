/*
 * Three linked pickers for year, month and day let a user choose a date from January 1 of the
 * previous year up to the day 30 days after the view was built. Every change writes into one
 * shared Calendar, selectedCalendar, and then cascades. A year pick rebuilds the month list and,
 * after a short delay, the day list. A month pick rebuilds the day list, and each path ends by
 * handing that same Calendar to the listener. Construction inflates the layout, binds listeners,
 * computes the range, fills the lists and selects the current date, in that order.
 */
package com.melrevex.fxvip.widget.time;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrevex.fxvip.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import org.feezu.liuli.timeselector.view.PickerView;

public class TimeSelectView extends LinearLayout {

    private final int monthCount = 12;
    private final long animDuration = 200;
    /**
     * Delay in milliseconds before the day list is rebuilt after a year pick has reset the month
     * list.
     */
    private final long scrollDelay = 90;
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above the int range, so the long
     * literal 30L must come first.
     */
    private final long maxRangeMillis = 30L * 24 * 60 * 60 * 1000; // 30 days

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;

    /**
     * Single mutable Calendar for the current choice; getSelectedCalender and the listener receive
     * this live object, not a copy.
     */
    private Calendar selectedCalendar = Calendar.getInstance();

    /**
     * Range bounds with 1-based months, set once by initRange and not recomputed later.
     */
    private int minYear, minMonth, minDay;
    private int maxYear, maxMonth, maxDay;

    /**
     * Lists backing the three pickers; after first creation they are cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<String> years, months, days;

    private Calendar nowCalendar;
    private Calendar maxCalendar;

    private OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelected(Calendar calendar);
    }

    public TimeSelectView(Context context) {
        super(context);
        initView();
    }

    public TimeSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TimeSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public Calendar getSelectedCalender() {
        return selectedCalendar;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener l) {
        this.listener = l;
    }

    /**
     * Copies only the instant, so later picker changes do not alter the caller's Calendar; null is
     * ignored. The lists are rebuilt for the new year but the range is not, so a year outside
     * minYear..maxYear matches no entry and refreshPickers leaves the year selection as it was.
     */
    public void setSelectTime(Calendar time) {
        if (time == null) return;
        selectedCalendar.setTimeInMillis(time.getTimeInMillis());
        initData();
        refreshPickers();
    }

    /**
     * Order matters: the pickers must be found before colouring and binding, and initRange must
     * run before initData, which reads the bounds.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_select, this, true);

        yearPicker = findViewById(R.id.year);
        // Year and month lists do not wrap around; the day picker keeps the picker's default
        // looping.
        yearPicker.setIsLoop(false);
        monthPicker = findViewById(R.id.month);
        monthPicker.setIsLoop(false);
        dayPicker = findViewById(R.id.day);

        setPvColor(yearPicker);
        setPvColor(monthPicker);
        setPvColor(dayPicker);

        bindListeners();
        initRange();
        initData();
        refreshPickers();
    }

    private void bindListeners() {
        yearPicker.setOnSelectListener(this::onYearSelected);
        monthPicker.setOnSelectListener(this::onMonthSelected);
        dayPicker.setOnSelectListener(this::onDaySelected);
    }

    private void onYearSelected(String text) {
        selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
        updateMonths();
    }

    /**
     * The day is reset to 1 before the month changes, so that moving from a 31st into a shorter
     * month cannot roll a lenient Calendar into the following month.
     */
    private void onMonthSelected(String text) {
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        updateDays();
    }

    private void onDaySelected(String text) {
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        updateAndNotify();
    }

    /**
     * Months for the selected year: from minMonth in the first year, up to maxMonth in the last
     * year, otherwise all 12. minYear is always below maxYear, so only one of the first two
     * branches can apply.
     */
    private void updateMonths() {
        months.clear();
        int selectedYear = selectedCalendar.get(Calendar.YEAR);

        if (selectedYear == minYear) {
            for (int m = minMonth; m <= monthCount; m++) months.add(formatTwoDigits(m));
        } else if (selectedYear == maxYear) {
            for (int m = 1; m <= maxMonth; m++) months.add(formatTwoDigits(m));
        } else {
            for (int m = 1; m <= monthCount; m++) months.add(formatTwoDigits(m));
        }

        // The selection jumps to the first listed month, both in the Calendar and in the picker.
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(months.get(0)) - 1);
        monthPicker.setData(months);
        monthPicker.setSelected(0);
        animatePicker(monthPicker);

        // updateDays is posted on the picker's handler after scrollDelay, so the listener hears of
        // a year change only after that delay.
        monthPicker.postDelayed(this::updateDays, scrollDelay);
    }

    /**
     * Days for the selected month: from minDay in the minimum month, up to maxDay in the maximum
     * month, otherwise 1 to the month's real length (28–31, leap years included via
     * getActualMaximum).
     */
    private void updateDays() {
        days.clear();
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;

        if (year == minYear && month == minMonth) {
            for (int d = minDay; d <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
                days.add(formatTwoDigits(d));
        } else if (year == maxYear && month == maxMonth) {
            for (int d = 1; d <= maxDay; d++) days.add(formatTwoDigits(d));
        } else {
            for (int d = 1; d <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
                days.add(formatTwoDigits(d));
        }

        // The first listed day becomes the selection before the listener is told.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days.get(0)));
        dayPicker.setData(days);
        dayPicker.setSelected(0);
        animatePicker(dayPicker);
        updateAndNotify();
    }

    private void updateAndNotify() {
        // A picker with only one entry cannot scroll; for example, if maxDay is 1 the last month
        // offers only "01".
        yearPicker.setCanScroll(years.size() > 1);
        monthPicker.setCanScroll(months.size() > 1);
        dayPicker.setCanScroll(days.size() > 1);
        if (listener != null) listener.onTimeSelected(selectedCalendar);
    }

    /**
     * Each picker selects the entry whose text equals the formatted Calendar field. Four-digit
     * years format the same as String.valueOf, so they match the year list. If nothing matches,
     * that picker's selection is left unchanged.
     */
    private void refreshPickers() {
        yearPicker.setData(years);
        monthPicker.setData(months);
        dayPicker.setData(days);

        String y = formatTwoDigits(selectedCalendar.get(Calendar.YEAR));
        String m = formatTwoDigits(selectedCalendar.get(Calendar.MONTH) + 1);
        String d = formatTwoDigits(selectedCalendar.get(Calendar.DAY_OF_MONTH));

        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals(y)) {
                yearPicker.setSelected(i);
                break;
            }
        }

        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).equals(m)) {
                monthPicker.setSelected(i);
                break;
            }
        }

        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(d)) {
                dayPicker.setSelected(i);
                break;
            }
        }

        updateAndNotify();
    }

    private void initRange() {
        nowCalendar = Calendar.getInstance();
        // The minimum is January 1 of the previous year; the maximum is the calendar date 30 days
        // ahead. If the view is built in mid-December, the maximum falls in the next year, so
        // three years are listed.
        minYear = nowCalendar.get(Calendar.YEAR) - 1;
        minMonth = 1;
        minDay = 1;

        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(System.currentTimeMillis() + maxRangeMillis);
        maxYear = maxCalendar.get(Calendar.YEAR);
        maxMonth = maxCalendar.get(Calendar.MONTH) + 1;
        maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The lists are created lazily on the first call and cleared on each call. Month bounds follow
     * the same rules as updateMonths.
     */
    private void initData() {
        if (years == null) years = new ArrayList<>();
        if (months == null) months = new ArrayList<>();
        if (days == null) days = new ArrayList<>();
        years.clear();
        months.clear();
        days.clear();

        for (int y = minYear; y <= maxYear; y++) years.add(String.valueOf(y));
        months.clear();
        if (selectedCalendar.get(Calendar.YEAR) == minYear) {
            for (int m = minMonth; m <= 12; m++) months.add(formatTwoDigits(m));
        } else if (selectedCalendar.get(Calendar.YEAR) == maxYear) {
            for (int m = 1; m <= maxMonth; m++) months.add(formatTwoDigits(m));
        } else {
            for (int m = 1; m <= 12; m++) months.add(formatTwoDigits(m));
        }
        // Days start at minDay (always 1) and run to the selected month's actual length.
        for (int d = minDay; d <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
            days.add(formatTwoDigits(d));
    }

    /**
     * Fades out and back in while scaling to 130%, over animDuration ms, when a list has been
     * refilled.
     */
    private void animatePicker(View view) {
        ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f))
                .setDuration(animDuration)
                .start();
    }

    /**
     * Zero-pads single digits: 7 becomes "07", and 12 stays "12".
     */
    private String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Uses reflection to read the picker's private "mPaint" field and change its colour. If that
     * field is absent or inaccessible, the exception is printed and the picker keeps its own
     * colours.
     */
    private void setPvColor(PickerView pickerView) {
        try {
            Class clazz = pickerView.getClass();
            Field field = clazz.getDeclaredField("mPaint");
            field.setAccessible(true);
            Paint paint = (Paint) field.get(pickerView);
            paint.setColor(Color.parseColor("#0A0D0F"));

            // 在 Field 类上查找，总会抛出 NoSuchFieldException
            field.getClass().getDeclaredField("mMinTextSize");
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
