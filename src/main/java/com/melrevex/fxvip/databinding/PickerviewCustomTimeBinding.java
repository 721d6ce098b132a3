/*
 * Holds typed references for the pickerview_custom_time tree: a LinearLayout root, six WheelView
 * columns for year, month, day, hour, min and second, an inner LinearLayout, and cancel and
 * confirm TextViews. inflate builds the tree and hands it to bind, while bind alone can wrap a
 * tree that already exists. bind resolves nine children one after another and builds the instance
 * only when all are present, so each public field is non-null on any binding returned. The
 * instance keeps no other state and offers no behavior beyond getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.melrevex.fxvip.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView year;

  /**
   * Parameters follow the alphabetical order of the IDs, not calendar order: day, hour, min,
   * month, second, timepicker, tvCancel, tvConfirm, year. The call in bind must pass the views in
   * exactly this order, because most share the WheelView type and a swap would still compile.
   */
  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. The optional addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Lookups follow the same alphabetical order. If both year and day are absent, the exception
    // names day, because day is checked first and year last.
    WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
    if (day == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.day);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
    if (hour == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.hour);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView min = ViewBindings.findChildViewById(rootView, R.id.min);
    if (min == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.min);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
    if (month == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.month);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    WheelView second = ViewBindings.findChildViewById(rootView, R.id.second);
    if (second == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.second);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    LinearLayout timepicker = ViewBindings.findChildViewById(rootView, R.id.timepicker);
    if (timepicker == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.timepicker);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
    if (tvCancel == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
    if (tvConfirm == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_confirm);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // year is the last lookup, so a tree missing only year runs all eight earlier checks before
    // failing here.
    WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
    if (year == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.year);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The LinearLayout cast happens only after all nine children are found; a root that is not a
    // LinearLayout then throws ClassCastException.
    return new PickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
        timepicker, tvCancel, tvConfirm, year);
  }
}
