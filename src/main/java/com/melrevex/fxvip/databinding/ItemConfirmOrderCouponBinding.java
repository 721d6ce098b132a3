/*
 * Builds typed references for the item_confirm_order_coupon layout. inflate creates the tree and
 * hands its root to bind. bind finds eleven child views by id, from the checkbox through the
 * unusable-reason text, and stores them with the LinearLayout root in final fields. Because both
 * inflate overloads end in bind, binding a root that was inflated elsewhere applies the same
 * checks as a fresh inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds item_confirm_order_coupon: its root and each view with an id. A missing view makes bind throw.
 */
public final class ItemConfirmOrderCouponBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCoupon;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValidTime;

  /**
   * Typed as a LinearLayout, so the view with id layout_introduction must be one, or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout layoutIntroduction;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final ImageView ivIntroductionArrow;

  /**
   * Like layoutIntroduction, this must be a LinearLayout in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutUnusable;

  @NonNull
  public final TextView tvUnusableReason;

  private ItemConfirmOrderCouponBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCoupon, @NonNull TextView tvSign, @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponCondition, @NonNull TextView tvCouponName, @NonNull TextView tvCouponValidTime, @NonNull LinearLayout layoutIntroduction, @NonNull TextView tvIntroduction, @NonNull ImageView ivIntroductionArrow, @NonNull LinearLayout layoutUnusable, @NonNull TextView tvUnusableReason) {
    this.rootView = rootView;
    this.cbCoupon = cbCoupon;
    this.tvSign = tvSign;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponValidTime = tvCouponValidTime;
    this.layoutIntroduction = layoutIntroduction;
    this.tvIntroduction = tvIntroduction;
    this.ivIntroductionArrow = ivIntroductionArrow;
    this.layoutUnusable = layoutUnusable;
    this.tvUnusableReason = tvUnusableReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here. The root is added to the
    // parent only when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_confirm_order_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in this order: cb_coupon, tv_sign, tv_coupon_discount,
    // tv_coupon_condition, tv_coupon_name, tv_coupon_valid_time, layout_introduction,
    // tv_introduction, iv_introduction_arrow, layout_unusable, tv_unusable_reason. id is set
    // before each lookup, so the exception names the first missing view. For example, if tv_sign
    // and tv_unusable_reason are both absent, only tv_sign is reported, and nothing after it is
    // looked up.
    missingId: {
      id = R.id.cb_coupon;
      CheckBox cbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbCoupon == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_time;
      TextView tvCouponValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValidTime == null) {
        break missingId;
      }

      id = R.id.layout_introduction;
      LinearLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_introduction_arrow;
      ImageView ivIntroductionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionArrow == null) {
        break missingId;
      }

      id = R.id.layout_unusable;
      LinearLayout layoutUnusable = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnusable == null) {
        break missingId;
      }

      id = R.id.tv_unusable_reason;
      TextView tvUnusableReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusableReason == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the passed view is not a LinearLayout.
      return new ItemConfirmOrderCouponBinding((LinearLayout) rootView, cbCoupon, tvSign, tvCouponDiscount, tvCouponCondition, tvCouponName, tvCouponValidTime, layoutIntroduction, tvIntroduction, ivIntroductionArrow, layoutUnusable, tvUnusableReason);
    }
    // Only a break leads here, and the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
