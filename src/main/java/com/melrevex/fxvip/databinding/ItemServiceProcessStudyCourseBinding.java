/*
 * Holds typed references to the views of the study-course list item layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and only then builds the binding
 * through the private constructor. Every field is non-null because bind throws rather than
 * returning a partial binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemServiceProcessStudyCourseBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvTeacher;

  private ItemServiceProcessStudyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull Space spaceBottom,
      @NonNull TextView tvCourseName, @NonNull TextView tvGoStudy, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.spaceBottom = spaceBottom;
    this.tvCourseName = tvCourseName;
    this.tvGoStudy = tvGoStudy;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ItemServiceProcessStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while
    // attachment is left to the explicit addView below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_service_process_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessStudyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Lookup order decides which id is reported: if both iv_image and tv_teacher are absent, the
      // exception names iv_image.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemServiceProcessStudyCourseBinding((ConstraintLayout) rootView, ivImage,
          spaceBottom, tvCourseName, tvGoStudy, tvTeacher);
    }
    // Only reached through a break, so id holds the first missing view; the resource name gives a
    // readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
