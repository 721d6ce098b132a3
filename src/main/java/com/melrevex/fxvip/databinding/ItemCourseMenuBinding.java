/*
 * Wraps an inflated item_course_menu layout, rooted in a FrameLayout, and exposes its text view
 * and a plain corner view as typed fields. Both inflate methods funnel into bind, which resolves
 * the two children by id before the private constructor runs. A missing child stops construction
 * with an exception naming the absent id, so a returned binding always has both views.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Bound to view_corner and typed only as View, so callers can use generic View methods on it
   * without a cast.
   */
  @NonNull
  public final View cornerView;

  private ItemCourseMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText,
      @NonNull View cornerView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.cornerView = cornerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent supplies layout params without attaching; with
    // attachToParent true the view is added manually, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_course_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks tv_content before view_corner; when both are absent, only tv_content is reported. The
    // root must be a FrameLayout, or the cast below fails.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.view_corner;
      View cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      return new ItemCourseMenuBinding((FrameLayout) rootView, contentText, cornerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
