/*
 * Holds typed references to the views of the activity_calendar_layout resource, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds eight required descendants by id and stores them, with the root, in
 * final fields. The constructor is private and only bind calls it, after every lookup has
 * succeeded, so a returned instance holds no null reference. A missing view ends the call with a
 * NullPointerException naming that view's resource.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.haibin.calendarview.CalendarView;

public final class ActivityCalendarLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * Found under the tv_no_result id but typed as a ConstraintLayout, so the layout must declare
   * that id on a ConstraintLayout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  private ActivityCalendarLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CalendarView calendarView, @NonNull NetworkErrorView networkErrorView,
      @NonNull RecyclerView recyclerView, @NonNull NormalTitleBar titleBar,
      @NonNull ConstraintLayout noResultLayout, @NonNull TextView tvOval, @NonNull TextView tvResult,
      @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.calendarView = calendarView;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.noResultLayout = noResultLayout;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params that suit it. Attaching is
    // left to the next step, so the view is added once at most. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarLayoutBinding bind(@NonNull View rootView) {
    // Each id is stored here before its lookup, so after an early break it still names the view
    // that was not found. Checks run in field order: with both tv_oval and tv_time absent, the
    // message names tv_oval.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.network_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's top-level
      // element is a ConstraintLayout.
      return new ActivityCalendarLayoutBinding((ConstraintLayout) rootView, calendarView,
          networkErrorView, recyclerView, titleBar, noResultLayout, tvOval, tvResult, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
