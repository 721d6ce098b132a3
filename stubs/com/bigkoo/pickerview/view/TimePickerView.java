// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hours, minutes and
// seconds (the builder's type says which show), limited to the builder's date range, with the
// months and days refilled as the year and month change. returnData() reports the wheels' date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] from = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        fillMonths(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        wheels[0].setOnItemSelectedListener(index -> fillMonths(value(1), value(2)));
        wheels[1].setOnItemSelectedListener(index -> fillDays(value(2)));
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Gives wheel i the numbers first..last and shows keep, or the nearest end. */
    private void fill(int i, int first, int last, int keep) {
        List<Integer> items = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            items.add(v);
        }
        from[i] = first;
        wheels[i].setItems(items);
        wheels[i].setCurrentItem(keep - first);
    }

    private int value(int i) {
        return from[i] + wheels[i].getCurrentItem();
    }

    private void fillMonths(int keepMonth, int keepDay) {
        int year = value(0);
        fill(1, year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1,
                year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12, keepMonth);
        fillDays(keepDay);
    }

    private void fillDays(int keepDay) {
        int year = value(0);
        int month = value(1);
        int first = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : at(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, first, last, keepDay);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar date = at(value(0), value(1) - 1, value(2));
            date.set(Calendar.HOUR_OF_DAY, value(3));
            date.set(Calendar.MINUTE, value(4));
            date.set(Calendar.SECOND, value(5));
            // The clicked view is always passed as null here, whereas the library's returnData
            // passes the view that was clicked to confirm the date.
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }
}
