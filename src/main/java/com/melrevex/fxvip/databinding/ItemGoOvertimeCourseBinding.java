/*
 * Binds the item from item_go_overtime_course: a LinearLayout root with a single required text
 * view. inflate builds the tree and passes it to bind, which throws if that text view is absent.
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

public final class ItemGoOvertimeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoOvertimeCourse;

  private ItemGoOvertimeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoOvertimeCourse) {
    this.rootView = rootView;
    this.tvGoOvertimeCourse = tvGoOvertimeCourse;
  }

  /**
   * Returns the root as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static ItemGoOvertimeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView only when attachToParent is true, before binding.
   */
  @NonNull
  public static ItemGoOvertimeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_go_overtime_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoOvertimeCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_go_overtime_course;
      TextView tvGoOvertimeCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOvertimeCourse == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException.
      return new ItemGoOvertimeCourseBinding((LinearLayout) rootView, tvGoOvertimeCourse);
    }
    // Only one lookup exists, so id is always R.id.tv_go_overtime_course at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
