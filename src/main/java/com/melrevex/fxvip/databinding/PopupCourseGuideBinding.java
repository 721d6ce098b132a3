/*
 * Binds the popup_course_guide layout, whose FrameLayout root holds one required child,
 * click_to_dismiss. Inflation leads to bind, which checks that one id directly and throws if it is
 * absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCourseGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  private PopupCourseGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseGuideBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. The id is written out again in the error
    // path.
    FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, R.id.click_to_dismiss);
    if (clickToDismiss == null) {
      String missingId = rootView.getResources().getResourceName(R.id.click_to_dismiss);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast. clickToDismiss is a separate child, not the
    // root.
    return new PopupCourseGuideBinding((FrameLayout) rootView, clickToDismiss);
  }
}
