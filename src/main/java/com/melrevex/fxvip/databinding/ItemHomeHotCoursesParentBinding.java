/*
 * Binds the item_home_hot_courses_parent layout. inflate builds the view tree, and bind finds five
 * descendants by id and returns them with the ConstraintLayout root in one holder of final fields.
 * Several field names differ from their ids: moreIcon comes from iv_hot_more, coursesList from
 * rcv_hot_courses and moreText from tv_more_hot_course. Search the layout by the id shown in bind,
 * not by the field name. A missing view stops binding with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeHotCoursesParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views in the layout by id,
   * and a visibility set on it is applied to all of them.
   */
  @NonNull
  public final Group groupHotCourseMore;

  @NonNull
  public final ImageView moreIcon;

  /**
   * The binding only finds this list. Adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView coursesList;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView moreText;

  private ItemHomeHotCoursesParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHotCourseMore, @NonNull ImageView moreIcon,
      @NonNull RecyclerView coursesList, @NonNull TextView tvHotTitle,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.groupHotCourseMore = groupHotCourseMore;
    this.moreIcon = moreIcon;
    this.coursesList = coursesList;
    this.tvHotTitle = tvHotTitle;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotCoursesParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotCoursesParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so addView below is the one place it joins the parent;
    // attaching twice would throw because the view would already have a parent.
    View root = inflater.inflate(R.layout.item_home_hot_courses_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotCoursesParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. When several views are missing,
    // only the earliest in this order, starting with group_hot_course_more, appears in the
    // message.
    missingId: {
      id = R.id.group_hot_course_more;
      Group groupHotCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (groupHotCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_hot_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rcv_hot_courses;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_hot_course;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemHomeHotCoursesParentBinding((ConstraintLayout) rootView, groupHotCourseMore,
          moreIcon, coursesList, tvHotTitle, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
