// Stand-in for haibin CalendarView's WeekView: draws one week in a row of seven cells, through the
// same hooks as MonthView without the row's y (the row starts at the view's top).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return 1;
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y) {
        boolean selected = isSelected(day);
        boolean hasScheme = day.hasScheme();
        if (hasScheme) {
            if (!selected || onDrawSelected(canvas, day, x, true)) {
                onDrawScheme(canvas, day, x);
            }
        } else if (selected) {
            onDrawSelected(canvas, day, x, false);
        }
        onDrawText(canvas, day, x, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
