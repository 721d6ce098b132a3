/*
 * Wraps an inflated item_course_group layout, whose root is a FrameLayout, and holds typed
 * references to its text view and select icon. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing root to bind. Both paths end in bind, which finds
 * each child by id and calls the private constructor only once all are found, so an instance never
 * holds a null view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the child with id tv_content.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Bound to the child with id iv_select_2; the field name does not follow the id.
   */
  @NonNull
  public final ImageView selectIcon;

  private ItemCourseGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching; the attach
    // happens next, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run iv_select_2, then tv_content; the first missing id is the one named in the
    // exception, and the cast below throws ClassCastException if the root is not a FrameLayout.
    missingId: {
      id = R.id.iv_select_2;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemCourseGroupBinding((FrameLayout) rootView, contentText, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
