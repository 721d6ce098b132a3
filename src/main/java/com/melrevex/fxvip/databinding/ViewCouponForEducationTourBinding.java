/*
 * Holds typed references to the twenty-three required children of the
 * view_coupon_for_education_tour layout, whose root is a ConstraintLayout. inflate creates the
 * layout and hands its root to bind, and bind can also wrap a view inflated elsewhere. bind looks
 * the children up one at a time, in alphabetical order of their ids, and stops at the first one
 * missing with a NullPointerException that names its resource id. Several fields have names that
 * differ from their layout ids, so a missing-view message must be matched to a field through bind
 * rather than by name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;

/**
 * 教育巡回 - 优惠券布局
 */
public final class ViewCouponForEducationTourBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing and only takes up room in the layout; this one is bound from
   * bottom_space.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * layoutCouponContent is a child found by id, not the root; the root itself is a plain
   * ConstraintLayout.
   */
  @NonNull
  public final CornerConstraintLayout layoutCouponContent;

  /**
   * Bound from coupon_select.
   */
  @NonNull
  public final CheckBox cbCouponSelect;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupForbidCoupon;

  @NonNull
  public final View horizonDivideLine;

  @NonNull
  public final ImageView ivCouponTopDecoration;

  /**
   * Bound from iv_show_more, not from an id that matches the field name.
   */
  @NonNull
  public final ImageView ivIntroductionArrow;

  /**
   * Bound from iv_status; the field name does not follow the id.
   */
  @NonNull
  public final ImageView couponExpiredMark;

  /**
   * Bound from ll_forbid_reason.
   */
  @NonNull
  public final LinearLayout layoutUnusableReason;

  @NonNull
  public final LinearLayout layoutIntroduction;

  @NonNull
  public final Space spaceDecoration;

  /**
   * Bound from top_gradient and typed as a plain View, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View layoutCouponTop;

  /**
   * Bound from tv_button.
   */
  @NonNull
  public final TextView tvCouponAction;

  @NonNull
  public final TextView tvCouponDiscount;

  /**
   * Bound from tv_coupon_limit.
   */
  @NonNull
  public final TextView tvCouponCondition;

  /**
   * Bound from tv_coupon_title.
   */
  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValidTime;

  @NonNull
  public final TextView tvForbidTitle;

  /**
   * Bound from tv_introduction.
   */
  @NonNull
  public final TextView tvCouponIntroduction;

  /**
   * Bound from tv_reason_for_forbid.
   */
  @NonNull
  public final TextView tvUnusableReason;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View verticalDivideLine;

  /**
   * Plain View bound from view_forbid_foreground.
   */
  @NonNull
  public final View viewForbidForeground;

  private ViewCouponForEducationTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull CornerConstraintLayout layoutCouponContent,
      @NonNull CheckBox cbCouponSelect, @NonNull Group groupForbidCoupon,
      @NonNull View horizonDivideLine, @NonNull ImageView ivCouponTopDecoration,
      @NonNull ImageView ivIntroductionArrow, @NonNull ImageView couponExpiredMark,
      @NonNull LinearLayout layoutUnusableReason, @NonNull LinearLayout layoutIntroduction,
      @NonNull Space spaceDecoration, @NonNull View layoutCouponTop, @NonNull TextView tvCouponAction,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponValidTime,
      @NonNull TextView tvForbidTitle, @NonNull TextView tvCouponIntroduction,
      @NonNull TextView tvUnusableReason, @NonNull TextView tvSign,
      @NonNull View verticalDivideLine, @NonNull View viewForbidForeground) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.layoutCouponContent = layoutCouponContent;
    this.cbCouponSelect = cbCouponSelect;
    this.groupForbidCoupon = groupForbidCoupon;
    this.horizonDivideLine = horizonDivideLine;
    this.ivCouponTopDecoration = ivCouponTopDecoration;
    this.ivIntroductionArrow = ivIntroductionArrow;
    this.couponExpiredMark = couponExpiredMark;
    this.layoutUnusableReason = layoutUnusableReason;
    this.layoutIntroduction = layoutIntroduction;
    this.spaceDecoration = spaceDecoration;
    this.layoutCouponTop = layoutCouponTop;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponValidTime = tvCouponValidTime;
    this.tvForbidTitle = tvForbidTitle;
    this.tvCouponIntroduction = tvCouponIntroduction;
    this.tvUnusableReason = tvUnusableReason;
    this.tvSign = tvSign;
    this.verticalDivideLine = verticalDivideLine;
    this.viewForbidForeground = viewForbidForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponForEducationTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponForEducationTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only. Attaching follows the flag, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_for_education_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponForEducationTourBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    // Each lookup sets id before searching. For example, if the first six are found and
    // iv_show_more is missing, the break leaves id at iv_show_more's id and the remaining sixteen
    // lookups are skipped. The message then names iv_show_more rather than the ivIntroductionArrow
    // field.
    missingId: {
      id = R.id.bottom_space;
      // findChildViewById is generic, so the cast to Space happens at this assignment; a view with
      // this id but of another type throws ClassCastException rather than the missing-view error,
      // and the same holds for every lookup below.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cl_coupon_info_root;
      CornerConstraintLayout layoutCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponContent == null) {
        break missingId;
      }

      id = R.id.coupon_select;
      CheckBox cbCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCouponSelect == null) {
        break missingId;
      }

      id = R.id.group_forbid_coupon;
      Group groupForbidCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupForbidCoupon == null) {
        break missingId;
      }

      id = R.id.horizon_divide_line;
      View horizonDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (horizonDivideLine == null) {
        break missingId;
      }

      id = R.id.iv_coupon_top_decoration;
      ImageView ivCouponTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponTopDecoration == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivIntroductionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView couponExpiredMark = ViewBindings.findChildViewById(rootView, id);
      if (couponExpiredMark == null) {
        break missingId;
      }

      id = R.id.ll_forbid_reason;
      LinearLayout layoutUnusableReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnusableReason == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
        break missingId;
      }

      id = R.id.space_decoration;
      Space spaceDecoration = ViewBindings.findChildViewById(rootView, id);
      if (spaceDecoration == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View layoutCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponTop == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvCouponAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_limit;
      TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_time;
      TextView tvCouponValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidTime == null) {
        break missingId;
      }

      id = R.id.tv_forbid_title;
      TextView tvForbidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvCouponIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_reason_for_forbid;
      TextView tvUnusableReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusableReason == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vertical_divide_line;
      View verticalDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivideLine == null) {
        break missingId;
      }

      id = R.id.view_forbid_foreground;
      View viewForbidForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForbidForeground == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast assumes a
      // ConstraintLayout.
      return new ViewCouponForEducationTourBinding((ConstraintLayout) rootView, bottomSpace,
          layoutCouponContent, cbCouponSelect, groupForbidCoupon, horizonDivideLine,
          ivCouponTopDecoration, ivIntroductionArrow, couponExpiredMark, layoutUnusableReason, layoutIntroduction,
          spaceDecoration, layoutCouponTop, tvCouponAction, tvCouponDiscount, tvCouponCondition, tvCouponName,
          tvCouponValidTime, tvForbidTitle, tvCouponIntroduction, tvUnusableReason, tvSign,
          verticalDivideLine, viewForbidForeground);
    }
    // The name comes from the resource id, so the text shows the layout id, for example tv_button,
    // not the field tvCouponAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
