/*
 * Binds the item_home_pro_courses_parent layout, a section with a title and a RecyclerView of
 * courses. inflate builds the layout and hands its root to bind. bind requires both children and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeProCoursesParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvProCourses;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Only bind creates instances, after both lookups succeed.
   */
  private ItemHomeProCoursesParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvProCourses, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.rcvProCourses = rcvProCourses;
    this.tvProTitle = tvProTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProCoursesParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProCoursesParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_home_pro_courses_parent, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProCoursesParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two checks run. For example, with rcv_pro_courses present and tv_pro_title absent, id
    // ends as R.id.tv_pro_title, and the message names that view.
    missingId: {
      id = R.id.rcv_pro_courses;
      RecyclerView rcvProCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcvProCourses == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemHomeProCoursesParentBinding((ConstraintLayout) rootView, rcvProCourses,
          tvProTitle);
    }
    // The message uses the resource name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
