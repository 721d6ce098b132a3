/*
 * Binds view_course_step_layout, a ConstraintLayout with two ImageViews, two TextViews and a plain
 * View, to final fields. inflate builds the tree from the resource and delegates to bind. bind
 * looks up the five ids in order and throws on the first missing one, so a returned binding never
 * holds a null view.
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

public final class ViewCourseStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivStudying;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Only View is required, so the id view_line may be placed on any widget type.
   */
  @NonNull
  public final View viewLine;

  /**
   * Performs no checks; bind calls it only after confirming every argument is non-null.
   */
  private ViewCourseStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRight, @NonNull ImageView ivStudying, @NonNull TextView tvBottom,
      @NonNull TextView tvTop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivStudying = ivStudying;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without a parent's layout parameters; the caller adds it to a
   * container if needed.
   */
  @NonNull
  public static ViewCourseStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ViewCourseStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_course_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseStepLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Checks run iv_right, iv_studying, tv_bottom, tv_top, view_line. If iv_studying is missing,
    // id still holds R.id.iv_studying after the break, and the exception names it.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_studying;
      ImageView ivStudying = ViewBindings.findChildViewById(rootView, id);
      if (ivStudying == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ViewCourseStepLayoutBinding((ConstraintLayout) rootView, ivRight, ivStudying,
          tvBottom, tvTop, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
