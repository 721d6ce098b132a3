/*
 * Binds a layout with a FrameLayout root to five required children, including two app-defined
 * widget classes. inflate turns the layout resource into a view tree and passes the root to bind.
 * bind fetches the children one by one in declaration order, leaving the labelled block at the
 * first absent one. On success, the root and every child are held in final fields. On failure, a
 * NullPointerException names the resource whose lookup came back null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.TeacherListView;

public final class FragmentMylivingPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TeacherListView tlvTeacherListView;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTotalHours;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentMylivingPlanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llResult, @NonNull TeacherListView tlvTeacherListView,
      @NonNull TextView tvNoResult, @NonNull TextView tvTotalHours,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.llResult = llResult;
    this.tlvTeacherListView = tlvTeacherListView;
    this.tvNoResult = tvNoResult;
    this.tvTotalHours = tvTotalHours;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylivingPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylivingPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. The view is added afterwards by hand
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myliving_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylivingPlanLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step records its id in id before the lookup. This way the failure path names exactly
      // the view that was not found. For example, if ll_result exists but tlv_teacherListView does
      // not, the message names tlv_teacherListView.
      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tlv_teacherListView;
      // The generic lookup is cast to TeacherListView here. A view with this id but of another
      // class causes a ClassCastException rather than the missing-view error.
      TeacherListView tlvTeacherListView = ViewBindings.findChildViewById(rootView, id);
      if (tlvTeacherListView == null) {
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

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children are found.
      return new FragmentMylivingPlanLayoutBinding((FrameLayout) rootView, llResult,
          tlvTeacherListView, tvNoResult, tvTotalHours, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
