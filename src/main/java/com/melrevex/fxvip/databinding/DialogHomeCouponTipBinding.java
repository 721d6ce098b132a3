/*
 * Turns the home coupon tip dialog layout, whose root is a FrameLayout, into an object with
 * fourteen typed child references. Both inflate overloads end in bind. bind looks up each child by
 * ID in a fixed order and throws on the first one absent, so a returned binding never holds a null
 * view. Besides the texts, buttons and background image, it also exposes the constraint guidelines
 * and Space markers, so callers can reach those layout anchors at runtime as well.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.button.MaterialButton;

public final class DialogHomeCouponTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found by R.id.cl_course_root below the FrameLayout root. It is a different
   * object from getRoot().
   */
  @NonNull
  public final ConstraintLayout clCourseRoot;

  /**
   * Typed as the androidx.legacy Space, not android.widget.Space. The layout must declare a
   * matching class, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final Space couponBottomGuideLine;

  /**
   * Guideline views serve only as anchors for constraints and draw nothing. This one and the other
   * two Guideline fields must be declared as Guideline in the layout.
   */
  @NonNull
  public final Guideline couponContentRightGuideLine;

  @NonNull
  public final Guideline couponDivideGuideLine;

  @NonNull
  public final Guideline couponTitleLeftGuideLine;

  @NonNull
  public final Space couponTopGuideLine;

  @NonNull
  public final ImageView ivBg;

  /**
   * Bound from R.id.tv_check_coupon. The ID carries a text-view prefix, but the view must be a
   * MaterialButton for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton checkCouponButton;

  @NonNull
  public final TextView tvCouponDiscount;

  /**
   * Bound from R.id.tv_coupon_limit. The field name drops the tv prefix, as couponTitle does for
   * R.id.tv_coupon_title.
   */
  @NonNull
  public final TextView couponLimit;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView tvCouponValidTime;

  /**
   * Bound from R.id.tv_i_know, also a MaterialButton despite the tv prefix on its ID.
   */
  @NonNull
  public final MaterialButton knowButton;

  @NonNull
  public final TextView tvSign;

  /**
   * Only bind calls this, with all fourteen views already checked for null. The argument order
   * must match the field order in bind's final call.
   */
  private DialogHomeCouponTipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCourseRoot, @NonNull Space couponBottomGuideLine,
      @NonNull Guideline couponContentRightGuideLine, @NonNull Guideline couponDivideGuideLine,
      @NonNull Guideline couponTitleLeftGuideLine, @NonNull Space couponTopGuideLine,
      @NonNull ImageView ivBg, @NonNull MaterialButton checkCouponButton,
      @NonNull TextView tvCouponDiscount, @NonNull TextView couponLimit,
      @NonNull TextView couponTitle, @NonNull TextView tvCouponValidTime,
      @NonNull MaterialButton knowButton, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.clCourseRoot = clCourseRoot;
    this.couponBottomGuideLine = couponBottomGuideLine;
    this.couponContentRightGuideLine = couponContentRightGuideLine;
    this.couponDivideGuideLine = couponDivideGuideLine;
    this.couponTitleLeftGuideLine = couponTitleLeftGuideLine;
    this.couponTopGuideLine = couponTopGuideLine;
    this.ivBg = ivBg;
    this.checkCouponButton = checkCouponButton;
    this.tvCouponDiscount = tvCouponDiscount;
    this.couponLimit = couponLimit;
    this.couponTitle = couponTitle;
    this.tvCouponValidTime = tvCouponValidTime;
    this.knowButton = knowButton;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogHomeCouponTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeCouponTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the FrameLayout root as the returned view; it is
    // then added to parent by hand if asked. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_coupon_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeCouponTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical ID order, from cl_course_root to tv_sign. If both iv_bg and
    // tv_sign are absent, only iv_bg is reported, because the block breaks at the first failure.
    missingId: {
      id = R.id.cl_course_root;
      ConstraintLayout clCourseRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCourseRoot == null) {
        break missingId;
      }

      id = R.id.coupon_bottom_guide_line;
      Space couponBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (couponBottomGuideLine == null) {
        break missingId;
      }

      id = R.id.coupon_content_right_guide_line;
      Guideline couponContentRightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (couponContentRightGuideLine == null) {
        break missingId;
      }

      id = R.id.coupon_divide_guide_line;
      Guideline couponDivideGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (couponDivideGuideLine == null) {
        break missingId;
      }

      id = R.id.coupon_title_left_guide_line;
      Guideline couponTitleLeftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleLeftGuideLine == null) {
        break missingId;
      }

      id = R.id.coupon_top_guide_line;
      Space couponTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (couponTopGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_check_coupon;
      MaterialButton checkCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (checkCouponButton == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_limit;
      TextView couponLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponLimit == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_time;
      TextView tvCouponValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidTime == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      MaterialButton knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new DialogHomeCouponTipBinding((FrameLayout) rootView, clCourseRoot,
          couponBottomGuideLine, couponContentRightGuideLine, couponDivideGuideLine,
          couponTitleLeftGuideLine, couponTopGuideLine, ivBg, checkCouponButton, tvCouponDiscount,
          couponLimit, couponTitle, tvCouponValidTime, knowButton, tvSign);
    }
    // id holds the ID whose lookup failed. For example, a layout without tv_i_know produces a
    // message ending in its full name in the form package:id/tv_i_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
