/*
 * Binds the act_eng_calendar layout under a ConstraintLayout root: a calendar view, three images,
 * a title bar and two text labels. bind looks up all seven by id and returns a binding only when
 * each one exists. Otherwise it throws with the name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.haibin.calendarview.CalendarView;

public final class ActEngCalendarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView tvCalendarMonth;

  @NonNull
  public final TextView tvDays;

  private ActEngCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendar,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth,
      @NonNull NormalTitleBar titleBar, @NonNull TextView tvCalendarMonth,
      @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.ivHeader = ivHeader;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.titleBar = titleBar;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEngCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEngCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only shapes layout params. addView attaches it
    // afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_eng_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEngCalendarBinding bind(@NonNull View rootView) {
    // Each lookup first records its id, so a break out of missingId keeps the failing id; if
    // calendar exists but iv_header does not, id ends as R.id.iv_header.
    int id;
    missingId: {
      id = R.id.calendar;
      // Searches the root's descendants only; null means no such view exists in the inflated tree.
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      TextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new ActEngCalendarBinding((ConstraintLayout) rootView, calendar, ivHeader, ivLastMonth,
          ivNextMonth, titleBar, tvCalendarMonth, tvDays);
    }
    // Resource name of the first missing id, used so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
