/*
 * Binds the view_my_course_rectangle tree, with two images, and exposes its root both privately
 * and as rootLayout. Bind checks the two child ids in order and throws naming the first one
 * missing. Only after both are found does it cast the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewMyCourseRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRectangleBg;

  @NonNull
  public final ImageView ivRectangleClose;

  /**
   * The same object as rootView, assigned in bind from the same cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewMyCourseRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRectangleBg, @NonNull ImageView ivRectangleClose,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivRectangleBg = ivRectangleBg;
    this.ivRectangleClose = ivRectangleClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCourseRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyCourseRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_my_course_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyCourseRectangleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // After a break, id names the failed lookup. If both images are missing, iv_rectangle_bg is
    // reported.
    missingId: {
      id = R.id.iv_rectangle_bg;
      ImageView ivRectangleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleBg == null) {
        break missingId;
      }

      id = R.id.iv_rectangle_close;
      ImageView ivRectangleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleClose == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewMyCourseRectangleBinding((ConstraintLayout) rootView, ivRectangleBg,
          ivRectangleClose, rootLayout);
    }
    // Turns the failed numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
