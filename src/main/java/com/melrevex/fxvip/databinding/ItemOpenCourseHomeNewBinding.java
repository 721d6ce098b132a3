/*
 * Wraps the item_open_course_home_new layout in a binding whose public fields point at its views.
 * Both inflate overloads end in bind, which casts the root, then looks up eight children by id in
 * order. The binding is constructed only if none of them is missing. getRoot and conRoot return
 * the same root object. Bind throws on the first absent id and names it, so callers never see a
 * half-filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All views are fixed at construction; the class holds no other state and never queries the tree
 * again.
 */
public final class ItemOpenCourseHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself rather than a child; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNumber;

  private ItemOpenCourseHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivHot, @NonNull TextView tvCoursePrice, @NonNull TextView tvFreeTag,
      @NonNull TextView tvGoStudy, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.ivAvatar = ivAvatar;
    this.ivHot = ivHot;
    this.tvCoursePrice = tvCoursePrice;
    this.tvFreeTag = tvFreeTag;
    this.tvGoStudy = tvGoStudy;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenCourseHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenCourseHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent, and bind
    // needs the item's own root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_open_course_home_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenCourseHomeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with ClassCastException, not
      // with the missing-view message.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      // The assignment casts to ShapeableImageView, so a different view type under iv_avatar
      // throws ClassCastException here.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_free_tag;
      TextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView and conRoot are the same object.
      return new ItemOpenCourseHomeNewBinding((ConstraintLayout) rootView, conRoot, ivAvatar, ivHot,
          tvCoursePrice, tvFreeTag, tvGoStudy, tvTag, tvTitle, tvUserNumber);
    }
    // The message carries the full name, for example "com.melrevex.fxvip:id/iv_hot".
    String missingId = rootView.getResources().getResourceName(id);
    // id is always set here, since every break follows an assignment to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
