/*
 * Gives typed access to the fourteen child views of the item_service_process_connect_teacher
 * layout, whose root is a ConstraintLayout. Callers get an instance from inflate, which inflates
 * the layout and passes the result to bind, or by calling bind on a view tree they already have.
 * bind looks up each child by resource ID in a fixed order and stops at the first ID it cannot
 * find, throwing a NullPointerException that names that ID. A constructed binding therefore holds
 * no null references, and callers read the children straight from the public final fields.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to create an
 * instance, and each instance belongs to one view tree.
 */
public final class ItemServiceProcessConnectTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopRoot;

  @NonNull
  public final ImageView ivAddWechatIntroduction;

  @NonNull
  public final ImageView ivCourseBgBottom;

  @NonNull
  public final ImageView ivCourseBgTop;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * The field is declared as ShapeableImageView, so the view under iv_wechat must be that class,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivWechat;

  /**
   * This file uses androidx.legacy.widget.Space rather than android.widget.Space, and the layout's
   * space_bottom must be an instance of it for the lookup in bind to succeed.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceCenterDashLine;

  @NonNull
  public final TextView tvAddWechat;

  @NonNull
  public final TextView tvAmplify;

  @NonNull
  public final TextView tvTeacherIntroduction;

  @NonNull
  public final TextView tvTeacherMainSign;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * bind calls this only after every lookup has returned a view, so each argument is non-null in
   * practice as well as by annotation.
   */
  private ItemServiceProcessConnectTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopRoot, @NonNull ImageView ivAddWechatIntroduction,
      @NonNull ImageView ivCourseBgBottom, @NonNull ImageView ivCourseBgTop,
      @NonNull ImageView ivDashLine, @NonNull ImageView ivTeacherAvatar,
      @NonNull ShapeableImageView ivWechat, @NonNull Space spaceBottom,
      @NonNull Space spaceCenterDashLine, @NonNull TextView tvAddWechat,
      @NonNull TextView tvAmplify, @NonNull TextView tvTeacherIntroduction,
      @NonNull TextView tvTeacherMainSign, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clTopRoot = clTopRoot;
    this.ivAddWechatIntroduction = ivAddWechatIntroduction;
    this.ivCourseBgBottom = ivCourseBgBottom;
    this.ivCourseBgTop = ivCourseBgTop;
    this.ivDashLine = ivDashLine;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivWechat = ivWechat;
    this.spaceBottom = spaceBottom;
    this.spaceCenterDashLine = spaceCenterDashLine;
    this.tvAddWechat = tvAddWechat;
    this.tvAmplify = tvAmplify;
    this.tvTeacherIntroduction = tvTeacherIntroduction;
    this.tvTeacherMainSign = tvTeacherMainSign;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessConnectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessConnectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // attaching the view, so the addView below is the only attach step and runs before bind.
    View root = inflater.inflate(R.layout.item_service_process_connect_teacher, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessConnectTeacherBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the code after it still holds the ID of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.cl_top_root;
      // The lookup's generic return type is taken from the variable, so a view of the wrong class
      // under this ID throws ClassCastException here instead of breaking out.
      ConstraintLayout clTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTopRoot == null) {
        break missingId;
      }

      id = R.id.iv_add_wechat_introduction;
      ImageView ivAddWechatIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWechatIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_course_bg_bottom;
      ImageView ivCourseBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_course_bg_top;
      ImageView ivCourseBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBgTop == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ShapeableImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_center_dash_line;
      Space spaceCenterDashLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterDashLine == null) {
        break missingId;
      }

      id = R.id.tv_add_wechat;
      TextView tvAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechat == null) {
        break missingId;
      }

      id = R.id.tv_amplify;
      TextView tvAmplify = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplify == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduction;
      TextView tvTeacherIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_teacher_main_sign;
      TextView tvTeacherMainSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherMainSign == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all the children were already found.
      return new ItemServiceProcessConnectTeacherBinding((ConstraintLayout) rootView, clTopRoot,
          ivAddWechatIntroduction, ivCourseBgBottom, ivCourseBgTop, ivDashLine, ivTeacherAvatar,
          ivWechat, spaceBottom, spaceCenterDashLine, tvAddWechat, tvAmplify,
          tvTeacherIntroduction, tvTeacherMainSign, tvTeacherName);
    }
    // Reached only through a break. For example, if tv_amplify is absent, the ten lookups before
    // it succeed, id holds R.id.tv_amplify, and getResourceName yields its package:id/tv_amplify
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
