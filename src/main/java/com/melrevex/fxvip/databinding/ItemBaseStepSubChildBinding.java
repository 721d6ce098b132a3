/*
 * Binds one inflated item_base_step_sub_child layout, the largest of these bindings, with sixteen
 * view fields covering layouts, images, texts and plain views. inflate creates the view tree and
 * passes its root to bind, which looks up each child by id in field order and stops at the first
 * one not found. The root is exposed twice, as rootView through getRoot and as the public field
 * root, both the same object. A binding is returned only once every child is present, so no field
 * is left null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemBaseStepSubChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conBottom;

  @NonNull
  public final ConstraintLayout conSubTop;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMyCourseLock;

  /**
   * Holds the same view as rootView; no id lookup is needed for it because it is the view passed
   * to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvHandoutsDownload;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvStudyType;

  /**
   * Held as a FrameLayout, not a TextView, so it has no setText and its content must be set
   * through its children.
   */
  @NonNull
  public final FrameLayout tvSubCourse;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRight;

  @NonNull
  public final View viewPoint;

  private ItemBaseStepSubChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conBottom, @NonNull ConstraintLayout conSubTop,
      @NonNull ConstraintLayout conTop, @NonNull ImageView ivCheck,
      @NonNull ImageView ivMyCourseLock, @NonNull ConstraintLayout root,
      @NonNull TextView tvChildTitle, @NonNull TextView tvDownload,
      @NonNull TextView tvHandoutsDownload, @NonNull TextView tvStudyStatus,
      @NonNull TextView tvStudyType, @NonNull FrameLayout tvSubCourse, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull View viewLineRight, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conSubTop = conSubTop;
    this.conTop = conTop;
    this.ivCheck = ivCheck;
    this.ivMyCourseLock = ivMyCourseLock;
    this.root = root;
    this.tvChildTitle = tvChildTitle;
    this.tvDownload = tvDownload;
    this.tvHandoutsDownload = tvHandoutsDownload;
    this.tvStudyStatus = tvStudyStatus;
    this.tvStudyType = tvStudyType;
    this.tvSubCourse = tvSubCourse;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLineRight = viewLineRight;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseStepSubChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): root layout params from XML are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepSubChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only builds layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_step_sub_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepSubChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.con_bottom;
      // Lookups run in field order and the first null ends the block, so one call reports at most
      // one missing id even if several are absent.
      LinearLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_sub_top;
      ConstraintLayout conSubTop = ViewBindings.findChildViewById(rootView, id);
      if (conSubTop == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_my_course_lock;
      ImageView ivMyCourseLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCourseLock == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when a later child is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_handouts_download;
      TextView tvHandoutsDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutsDownload == null) {
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_study_type;
      TextView tvStudyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyType == null) {
        break missingId;
      }

      id = R.id.tv_sub_course;
      // A view with this id that is not a FrameLayout would fail the implicit cast here with
      // ClassCastException.
      FrameLayout tvSubCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCourse == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object already held in root, so
      // getRoot and root refer to one view.
      return new ItemBaseStepSubChildBinding((ConstraintLayout) rootView, conBottom, conSubTop,
          conTop, ivCheck, ivMyCourseLock, root, tvChildTitle, tvDownload, tvHandoutsDownload,
          tvStudyStatus, tvStudyType, tvSubCourse, tvTime, viewLine, viewLineRight, viewPoint);
    }
    // If the first five lookups pass and tv_child_title is not found, id is R.id.tv_child_title
    // and the message ends with id/tv_child_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
