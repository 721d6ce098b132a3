/*
 * Binds the item_home_recommend_courses_parent layout: a section title, a
 * NestedHorizonRecyclerView of courses, and a more link built from a text, an icon and a
 * ConstraintLayout Group. inflate builds the layout and passes the root to bind. bind looks up all
 * five children in order and either returns the complete binding or throws a NullPointerException
 * naming the first missing id. Every field is required, so a layout without any one of them cannot
 * be bound at all.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NestedHorizonRecyclerView;
import com.melrevex.fxvip.R;

public final class ItemHomeRecommendCoursesParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, looked up like any other child view; it is required even though it
   * is a helper rather than visible content.
   */
  @NonNull
  public final Group groupItemMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final NestedHorizonRecyclerView rcvOpenCourses;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMoreCourse;

  /**
   * Only bind calls this, with every argument already non-null.
   */
  private ItemHomeRecommendCoursesParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupItemMore, @NonNull ImageView ivMore,
      @NonNull NestedHorizonRecyclerView rcvOpenCourses, @NonNull TextView tvItemTitle,
      @NonNull TextView tvMoreCourse) {
    this.rootView = rootView;
    this.groupItemMore = groupItemMore;
    this.ivMore = ivMore;
    this.rcvOpenCourses = rcvOpenCourses;
    this.tvItemTitle = tvItemTitle;
    this.tvMoreCourse = tvMoreCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendCoursesParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendCoursesParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the item root is what bind receives, whatever the flag says.
    View root = inflater.inflate(R.layout.item_home_recommend_courses_parent, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendCoursesParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The group is checked first, so a layout missing both the group and the recycler reports
    // group_item_more.
    missingId: {
      id = R.id.group_item_more;
      Group groupItemMore = ViewBindings.findChildViewById(rootView, id);
      if (groupItemMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rcv_open_courses;
      // Typed as NestedHorizonRecyclerView, so the layout must declare that class at this id, not
      // a plain RecyclerView.
      NestedHorizonRecyclerView rcvOpenCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenCourses == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_course;
      TextView tvMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCourse == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemHomeRecommendCoursesParentBinding((ConstraintLayout) rootView, groupItemMore,
          ivMore, rcvOpenCourses, tvItemTitle, tvMoreCourse);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
