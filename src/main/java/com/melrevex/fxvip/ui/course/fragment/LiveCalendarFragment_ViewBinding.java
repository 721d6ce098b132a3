/*
 * Binds LiveCalendarFragment's calendar, time label, list, no-result view and refresh layout. It
 * also sends clicks on the left and right controls to the fragment's single onViewClicked. unbind
 * nulls the fields and detaches both click listeners. It must be called once, after the
 * constructor.
 */
package com.melrevex.fxvip.ui.course.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCalendarFragment_ViewBinding implements Unbinder {
  private LiveCalendarFragment target;

  /**
   * The clicked views are kept here, not on the fragment, so unbind can remove the listeners it
   * added.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public LiveCalendarFragment_ViewBinding(final LiveCalendarFragment target, View source) {
    // The target is final in the constructor so the anonymous listeners can call it.
    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View with no type check, unlike the other fields.
    target.mTvNoResult = Utils.findRequiredView(source, R.id.tv_no_result, "field 'mTvNoResult'");
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    leftView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the one handler can tell left from right by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    rightView = view;
    // The right control uses the same handler as the left.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before any listener is touched.
    this.target = null;

    target.mCalendarView = null;
    target.mTvTime = null;
    target.mRecyclerView = null;
    target.mTvNoResult = null;
    target.mSmartRefresh = null;

    // Removing the listeners stops the views from holding the fragment through the listener
    // objects, which captured target.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
