/*
 * Binds the live-calendar screen's calendar, time label, list and no-result view into
 * LiveCalendarActivity's fields and nulls them again in unbind; it attaches no click handlers.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.haibin.calendarview.CalendarView;

public class LiveCalendarActivity_ViewBinding implements Unbinder {
    private LiveCalendarActivity activity;

    @UiThread
    public LiveCalendarActivity_ViewBinding(LiveCalendarActivity activity) {
        // Uses the window's decor view as lookup root, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveCalendarActivity target = activity;
        // Bindings can be cleared once; a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mCalendarView = null;
        target.mTvTime = null;
        target.mRecyclerView = null;
        target.mTvNoResult = null;
    }

    @UiThread
    public LiveCalendarActivity_ViewBinding(LiveCalendarActivity activity, View view) {
        this.activity = activity;
        activity.mCalendarView = Utils.findRequiredViewAsType(view, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
        activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Bound with the untyped lookup, so this field only needs to hold a plain View.
        activity.mTvNoResult = Utils.findRequiredView(view, R.id.tv_no_result, "field 'mTvNoResult'");
    }
}
