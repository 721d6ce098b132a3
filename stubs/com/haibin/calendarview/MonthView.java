// Stand-in for haibin CalendarView's MonthView: draws the weeks of one month, seven cells a row,
// through the hooks an app subclass overrides: a scheme mark, the selected mark and the day text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y) {
        onLoopStart(x, y);
        boolean selected = isSelected(day);
        boolean hasScheme = day.hasScheme();
        if (hasScheme) {
            // The scheme mark is drawn unless the selected mark, when drawn, says to skip it.
            if (!selected || onDrawSelected(canvas, day, x, y, true)) {
                onDrawScheme(canvas, day, x, y);
            }
        } else if (selected) {
            onDrawSelected(canvas, day, x, y, false);
        }
        onDrawText(canvas, day, x, y, hasScheme, selected);
    }

    /** Called before each cell is drawn, with the cell's top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selected mark; returns whether the scheme mark is to be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
