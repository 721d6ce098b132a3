/*
 * Fills LiveReserveActivity's reservation fields from the layout: top list, calendar, time label,
 * result list, no-result view, remaining-class-time label and order button. Taps on the order,
 * left and right views go through debouncing listeners. unbind nulls all fields and detaches the
 * three listeners, and lookups start at the decor view when only the activity is given.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binds the reservation views and three click targets, all routed to handleClick.
 */
public class LiveReserveActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null means the bindings were already cleared.
     */
    private LiveReserveActivity activity;
    /**
     * Held only so unbind can remove this view's listener; the left and right fields serve the
     * same purpose.
     */
    private View confirmReserveView;
    private View leftView;
    private View rightView;

    @UiThread
    public LiveReserveActivity_ViewBinding(LiveReserveActivity activity) {
        // Uses the window's decor view, so the layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveReserveActivity target = activity;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mRecyclerTop = null;
        target.mCalendarView = null;
        target.mTvTime = null;
        target.mRecyclerView = null;
        target.mTvNoResult = null;
        target.mTvLeftClassTime = null;
        target.mTvConfirmReserve = null;
        // Removing the listeners drops their reference to the activity.
        confirmReserveView.setOnClickListener(null);
        confirmReserveView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }

    @UiThread
    public LiveReserveActivity_ViewBinding(final LiveReserveActivity activity, View view) {
        this.activity = activity;
        activity.mRecyclerTop = Utils.findRequiredViewAsType(view, R.id.rv_top, "field 'mRecyclerTop'", RecyclerView.class);
        activity.mCalendarView = Utils.findRequiredViewAsType(view, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
        activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Untyped lookup, so the no-result field is a plain View.
        activity.mTvNoResult = Utils.findRequiredView(view, R.id.tv_no_result, "field 'mTvNoResult'");
        activity.mTvLeftClassTime = Utils.findRequiredViewAsType(view, R.id.tv_left_class_time, "field 'mTvLeftClassTime'", TextView.class);
        // The order view is both a field and a click target, so it is found once and then cast to
        // TextView; a view of another type throws here.
        View clickView = Utils.findRequiredView(view, R.id.tv_order, "field 'mTvConfirmReserve' and method 'handleClick'");
        activity.mTvConfirmReserve = Utils.castView(clickView, R.id.tv_order, "field 'mTvConfirmReserve'", TextView.class);
        confirmReserveView = clickView;
        // The debouncing listener drops a tap that comes too soon after the previous one.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.handleClick(p0);
            }
        });
        // Left and right share handleClick with tv_order, so the handler must switch on the view
        // id.
        clickView = Utils.findRequiredView(view, R.id.left, "method 'handleClick'");
        leftView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.handleClick(p0);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.right, "method 'handleClick'");
        rightView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.handleClick(p0);
            }
        });
    }
}
