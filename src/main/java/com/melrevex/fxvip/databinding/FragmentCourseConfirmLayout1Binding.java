/*
 * Inflates or wraps the fragment_course_confirm_layout_1 layout under a LinearLayout root. It
 * exposes a RecyclerView bound from elv_course and a TextView from tv_no_result. bind checks
 * elv_course first and then tv_no_result, and throws naming the first one that is missing.
 * Otherwise it returns a binding with both fields set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class FragmentCourseConfirmLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this RecyclerView type. If a view of a different class sits
   * at elv_course, the assignment throws ClassCastException instead of reporting the ID as
   * missing.
   */
  @NonNull
  public final RecyclerView elvCourse;

  @NonNull
  public final TextView tvNoResult;

  private FragmentCourseConfirmLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView elvCourse, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.elvCourse = elvCourse;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseConfirmLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseConfirmLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. attachToParent set to true
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_course_confirm_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseConfirmLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.elv_course;
      RecyclerView elvCourse = ViewBindings.findChildViewById(rootView, id);
      if (elvCourse == null) {
        break missingId;
      }

      // Reached only when elv_course was found, so a missing tv_no_result is reported only when
      // its sibling is present.
      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a LinearLayout.
      return new FragmentCourseConfirmLayout1Binding((LinearLayout) rootView, elvCourse, tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
