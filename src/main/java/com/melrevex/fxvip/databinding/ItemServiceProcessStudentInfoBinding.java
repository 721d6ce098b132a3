/*
 * Gives typed, final access to the fourteen child views of item_service_process_student_info,
 * whose root is a ConstraintLayout. inflate inflates the layout, optionally attaches it to a
 * parent, and always finishes in bind. bind looks up each child by resource ID in a fixed order;
 * if any lookup returns null it throws a NullPointerException naming that ID, otherwise it passes
 * all fourteen views to the private constructor.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServiceProcessStudentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under divide_line passes the lookup, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View divideLine;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting applies to the views it
   * references, so changing it affects several views at once.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivDashLine;

  /**
   * Uses androidx.legacy.widget.Space, and the layout must declare that class under
   * space_center_horizon or bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceCenterHorizon;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSubject;

  /**
   * Only bind calls this, so every argument has passed a null check.
   */
  private ItemServiceProcessStudentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull Group groupBottom, @NonNull ImageView ivDashLine,
      @NonNull Space spaceCenterHorizon, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionTitle,
      @NonNull TextView tvProvince, @NonNull TextView tvSchool, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvSee, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.groupBottom = groupBottom;
    this.ivDashLine = ivDashLine;
    this.spaceCenterHorizon = spaceCenterHorizon;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvPositionTitle = tvPositionTitle;
    this.tvProvince = tvProvince;
    this.tvSchool = tvSchool;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSee = tvSee;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, satisfying the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attachment happens at most
    // once, in the branch below.
    View root = inflater.inflate(R.layout.item_service_process_student_info, parent, false);
    // A null parent together with true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessStudentInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the failed one.
    int id;
    missingId: {
      id = R.id.divide_line;
      // Because the variable is a plain View, this lookup cannot fail on class; it fails only when
      // no view carries the ID.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      // A Group is a View subclass, so it is found by ID like any other child; a different class
      // under group_bottom throws ClassCastException here.
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.space_center_horizon;
      Space spaceCenterHorizon = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterHorizon == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_title;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching the type of rootView
      // and getRoot.
      return new ItemServiceProcessStudentInfoBinding((ConstraintLayout) rootView, divideLine,
          groupBottom, ivDashLine, spaceCenterHorizon, tvGender, tvName, tvPosition,
          tvPositionTitle, tvProvince, tvSchool, tvScore, tvScoreTitle, tvSee, tvSubject);
    }
    // For example, if tv_see is missing, the twelve lookups before it succeed, tv_subject is never
    // looked up, and the message carries tv_see's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
