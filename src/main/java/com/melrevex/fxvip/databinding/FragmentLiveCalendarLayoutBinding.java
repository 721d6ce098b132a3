/*
 * Keeps direct references to the views of the fragment_live_calendar_layout resource so callers
 * need no findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id, stops at the first one absent, and only then
 * builds the holder through the private constructor. Callers that inflated the layout themselves
 * can call bind on its root directly.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLiveCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * tvNoResult is typed as a ConstraintLayout, not a TextView, so bind's lookup for tv_no_result
   * must find a container of that class.
   */
  @NonNull
  public final ConstraintLayout tvNoResult;

  @NonNull
  public final TextView tvOval;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  private FragmentLiveCalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ImageView left, @NonNull RecyclerView recyclerView,
      @NonNull ImageView right, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ConstraintLayout tvNoResult, @NonNull TextView tvOval, @NonNull TextView tvResult,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.left = left;
    this.recyclerView = recyclerView;
    this.right = right;
    this.smartRefresh = smartRefresh;
    this.tvNoResult = tvNoResult;
    this.tvOval = tvOval;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // own layout_ attributes from the XML are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; the false flag stops the
    // inflater from attaching, and attaching happens once below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. Lookups run in field order and stop at the first miss: if calendar and left exist
    // but recyclerView does not, id stays R.id.recyclerView and the message ends in
    // "id/recyclerView".
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      ConstraintLayout tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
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

      // The root itself must be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException even when every child was found.
      return new FragmentLiveCalendarLayoutBinding((ConstraintLayout) rootView, calendar, left,
          recyclerView, right, smartRefresh, tvNoResult, tvOval, tvResult, tvTime);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the error names the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
