/*
 * Wraps an inflated item_course_submenu layout whose root is a LinearLayout, exposing its text
 * view and rule line. The inflate methods build the view tree and hand it to bind, which looks up
 * both children by id and builds the binding only if each one exists. Otherwise it throws with the
 * missing id's resource name, so every returned binding holds two non-null children.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseSubmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Bound to rule_line and kept as a plain View.
   */
  @NonNull
  public final View ruleLine;

  private ItemCourseSubmenuBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull View ruleLine) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ruleLine = ruleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches at most once; attachToParent true
    // requires a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSubmenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is rule_line then tv_content, so a layout missing both reports rule_line. The root
    // cast below requires a LinearLayout and throws ClassCastException otherwise.
    missingId: {
      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemCourseSubmenuBinding((LinearLayout) rootView, contentText, ruleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
