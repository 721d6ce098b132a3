/*
 * Inflates or wraps the fragment_course_confirm_layout layout and exposes six child views under a
 * FrameLayout root: a LinearLayout, a TeacherListView, three TextViews and a NoScrollViewPager.
 * bind looks them up in a fixed order and returns a binding only when all six are found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent ID. The two
 * custom widget types are assigned straight from the ID lookup, so the layout must declare those
 * exact classes, or subclasses of them, at those IDs.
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

public final class FragmentCourseConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llResult;

  /**
   * The field name and its ID differ in style (tlv_teacherListView), and the lookup below uses the
   * ID exactly as the layout declares it.
   */
  @NonNull
  public final TeacherListView tlvTeacherListView;

  @NonNull
  public final TextView tvConfirmedHours;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTotalHours;

  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentCourseConfirmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llResult, @NonNull TeacherListView tlvTeacherListView,
      @NonNull TextView tvConfirmedHours, @NonNull TextView tvNoResult,
      @NonNull TextView tvTotalHours, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.llResult = llResult;
    this.tlvTeacherListView = tlvTeacherListView;
    this.tvConfirmedHours = tvConfirmedHours;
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
  public static FragmentCourseConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true needs a non-null
    // parent, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_course_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseConfirmLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it is still in scope on the error path after a
    // break.
    int id;
    missingId: {
      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // Assigning the lookup result to TeacherListView adds a cast. A view of another class at
      // this ID throws ClassCastException rather than being reported as missing.
      id = R.id.tlv_teacherListView;
      TeacherListView tlvTeacherListView = ViewBindings.findChildViewById(rootView, id);
      if (tlvTeacherListView == null) {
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

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Constructed only after all six checks pass, so none of the fields is null.
      return new FragmentCourseConfirmLayoutBinding((FrameLayout) rootView, llResult,
          tlvTeacherListView, tvConfirmedHours, tvNoResult, tvTotalHours, viewpager);
    }
    // For example, if only tv_total_hours is absent, the first four lookups succeed and id holds
    // R.id.tv_total_hours, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
