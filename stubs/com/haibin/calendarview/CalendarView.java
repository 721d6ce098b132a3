// Stand-in for haibin CalendarView: a week-day bar over one page of days, a month (or, with only a
// week_view given, a week), drawn by the app's MonthView or WeekView subclass that the layout names
// in app:month_view / app:week_view. It turns pages (buttons or a sideways swipe) within the range,
// keeps the scheme marks the app gives by date key, selects the tapped day, and reports to the
// select, intercept and month-change listeners. Weeks start on Sunday; pages turn without animation.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Days the app intercepts are not selected: a tap on one goes to onCalendarInterceptClick. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView dayView;
    private final boolean weekMode;
    private final Map<String, Calendar> schemes = new HashMap<>();
    /** First day of the shown page: the 1st of the month, or the Sunday of the week. */
    private final java.util.Calendar page = java.util.Calendar.getInstance();
    private int shownYear, shownMonth;
    private Calendar selected;
    private Calendar min, max;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthView = null, weekView = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthView = attrs.getAttributeValue(i);
            } else if ("week_view".equals(attrs.getAttributeName(i))) {
                weekView = attrs.getAttributeValue(i);
            }
        }
        // This stub needs month_view or throws, and with only week_view it pages through single
        // weeks; the library instead falls back to its own default month and week views when an
        // attribute is missing.
        weekMode = monthView == null && weekView != null;
        if (!weekMode && monthView == null) {
            throw new IllegalStateException("CalendarView needs app:month_view or app:week_view");
        }
        dayView = newDayView(context, weekMode ? weekView : monthView);
        dayView.mCalendarView = this;

        LinearLayout weekBar = new LinearLayout(context);
        // The labels and the Sunday start are fixed in this stub, while the library lets the
        // layout pick the first day of the week with app:week_start_with.
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        for (String name : names) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setTextColor(Color.GRAY);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 8, 0, 8);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setRange(1971, 1, 1, 2055, 12, 31);
        showPage(today());
    }

    private static BaseView newDayView(Context context, String className) {
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the calendar's day view " + className, e);
        }
    }

    private static java.util.Calendar today() {
        return java.util.Calendar.getInstance();
    }

    public int getCurYear() {
        return today().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Days outside the range can't be selected; a maxDay of -1 means the end of maxMonth. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        if (maxDay == -1) {
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.clear();
            end.set(maxYear, maxMonth - 1, 1);
            maxDay = end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        }
        max = day(maxYear, maxMonth, maxDay);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private boolean inRange(Calendar day) {
        return day.compareDay(min) >= 0 && day.compareDay(max) <= 0;
    }

    Calendar getSelected() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days of the map; each value's toString() is its key. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        rebuild();
    }

    public void clearSchemeDate() {
        schemes.clear();
        rebuild();
    }

    public void clearSingleSelect() {
        selected = null;
        dayView.invalidate();
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    /** Shows today's page and selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = today();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(year, month - 1, day);
        showPage(target);
        choose(item(target), false);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /**
     * smoothScroll is ignored in this stub, as it is in scrollToNext and scrollToCurrent; in the
     * library, true animates the page turn.
     */
    public void scrollToPre(boolean smoothScroll) {
        turn(-1);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        turn(1);
    }

    private void turn(int step) {
        java.util.Calendar target = (java.util.Calendar) page.clone();
        if (weekMode) {
            target.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            target.add(java.util.Calendar.MONTH, step);
        }
        // The page must hold at least one day of the range.
        java.util.Calendar last = (java.util.Calendar) target.clone();
        if (weekMode) {
            last.add(java.util.Calendar.DAY_OF_MONTH, 6);
        } else {
            last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        }
        if (item(last).compareDay(min) >= 0 && item(target).compareDay(max) <= 0) {
            showPage(target);
        }
    }

    /** Moves to the page that holds the given day, telling the month-change listener of a new month. */
    private void showPage(java.util.Calendar day) {
        page.setTimeInMillis(day.getTimeInMillis());
        if (weekMode) {
            page.add(java.util.Calendar.DAY_OF_MONTH, 1 - page.get(java.util.Calendar.DAY_OF_WEEK));
        } else {
            page.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // A week belongs to the month of its Wednesday.
        java.util.Calendar owner = (java.util.Calendar) page.clone();
        if (weekMode) {
            owner.add(java.util.Calendar.DAY_OF_MONTH, 3);
        }
        int year = owner.get(java.util.Calendar.YEAR);
        int month = owner.get(java.util.Calendar.MONTH) + 1;
        boolean changed = year != shownYear || month != shownMonth;
        boolean first = shownYear == 0;
        shownYear = year;
        shownMonth = month;
        rebuild();
        if (changed && !first && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The view's day for a date: flags against the shown page and today, marks from the scheme map. */
    private Calendar item(java.util.Calendar date) {
        Calendar c = day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(weekMode || (c.getYear() == shownYear && c.getMonth() == shownMonth));
        java.util.Calendar now = today();
        c.setCurrentDay(c.getYear() == now.get(java.util.Calendar.YEAR)
                && c.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && c.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar marked = schemes.get(c.toString());
        if (marked != null) {
            c.mergeScheme(marked);
        }
        return c;
    }

    private void rebuild() {
        java.util.Calendar date = (java.util.Calendar) page.clone();
        int count = 7;
        if (!weekMode) {
            int lead = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int length = date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            // Only as many rows as the month needs are laid out, from four to six, whereas the
            // library by default always lays out six rows.
            count = (lead + length + 6) / 7 * 7;
            date.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        }
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(item(date));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        dayView.setItems(items);
    }

    void onDayClick(Calendar day) {
        if (!day.isCurrentMonth()) {
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.clear();
            date.set(day.getYear(), day.getMonth() - 1, day.getDay());
            if (inRange(day)) {
                showPage(date);
            }
            day = item(date);
        }
        choose(day, true);
    }

    private void choose(Calendar day, boolean isClick) {
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        selected = day;
        dayView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
