/*
 * Holds the five text views of the time-cost block: start date and time, end date and time, and a
 * cost description. bind looks them up under the given root and throws when one is absent; inflate
 * inflates the layout first and then calls bind. ViewTourServiceDetailInfoBinding also calls bind
 * on the block it finds inside its own layout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ViewTourServiceDetailTimeCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundCornerTextView, so the lookup only succeeds if the layout declares that class
   * for tv_cost_desc; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final RoundCornerTextView tvCostDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private ViewTourServiceDetailTimeCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView tvCostDesc, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvCostDesc = tvCostDesc;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTourServiceDetailTimeCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTourServiceDetailTimeCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_tour_service_detail_time_cost, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTourServiceDetailTimeCostBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw after the block, with id left on the failing
    // resource.
    missingId: {
      id = R.id.tv_cost_desc;
      RoundCornerTextView tvCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast runs only after all five views are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new ViewTourServiceDetailTimeCostBinding((ConstraintLayout) rootView, tvCostDesc,
          tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/tv_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
