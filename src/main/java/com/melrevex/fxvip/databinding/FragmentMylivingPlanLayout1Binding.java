/*
 * Binds a layout whose root is a LinearLayout holding an expandable list and three text views.
 * inflate creates the tree from the layout resource and hands the root to bind. bind looks up each
 * required child in a fixed order and builds the holder only when all four are present. The first
 * absent child ends the search, and its resource name goes into a NullPointerException, so each
 * call reports at most one missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentMylivingPlanLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvCourse;

  @NonNull
  public final TextView tvConfirmedHours;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTotalHours;

  private FragmentMylivingPlanLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvCourse, @NonNull TextView tvConfirmedHours,
      @NonNull TextView tvNoResult, @NonNull TextView tvTotalHours) {
    this.rootView = rootView;
    this.elvCourse = elvCourse;
    this.tvConfirmedHours = tvConfirmedHours;
    this.tvNoResult = tvNoResult;
    this.tvTotalHours = tvTotalHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylivingPlanLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so any layout_ attributes on the layout's root
    // are left for the caller to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylivingPlanLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards. This way the
    // returned root is the layout's own root, never the parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_myliving_plan_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylivingPlanLayout1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order. If both elv_course and tv_total_hours were absent, only
      // elv_course would be reported, because the block exits at the first null.
      id = R.id.elv_course;
      // findChildViewById searches beneath the root, not the root itself. Its result is cast to
      // the declared type here, so an id attached to a different widget class fails with
      // ClassCastException.
      ExpandableListView elvCourse = ViewBindings.findChildViewById(rootView, id);
      if (elvCourse == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_hours;
      TextView tvConfirmedHours = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedHours == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_total_hours;
      TextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHours == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout
      // therefore throws ClassCastException only when all four ids resolve.
      return new FragmentMylivingPlanLayout1Binding((LinearLayout) rootView, elvCourse,
          tvConfirmedHours, tvNoResult, tvTotalHours);
    }
    // getResourceName yields "package:type/entry", e.g. "com.melrevex.fxvip:id/elv_course" when
    // elv_course is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
