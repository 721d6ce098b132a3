/*
 * Binds a view_get_discount_layout_red_hollow tree to a final object holding its root and
 * seventeen typed children. It uses the same field names and the same lookup order as the red
 * binding. Both inflate overloads pass the new tree to bind. Bind resolves every id one after
 * another and either returns a complete binding or throws, naming the earliest id that had no
 * view. Because the fields never change, a caller can keep the binding as long as it keeps the
 * view tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewGetDiscountLayoutRedHollowBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot. It is the rootView given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLeft;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final ConstraintLayout conY;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDiscountCheck;

  @NonNull
  public final ImageView ivHasGet;

  @NonNull
  public final RelativeLayout rlRightBottom;

  @NonNull
  public final RelativeLayout rlRightTop;

  @NonNull
  public final TextView tvClickGet;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtraContent;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeCurPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from bind alone, after all seventeen children were found, so no argument here can be
   * null.
   */
  private ViewGetDiscountLayoutRedHollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLeft, @NonNull ConstraintLayout conRight,
      @NonNull ConstraintLayout conY, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDiscountCheck, @NonNull ImageView ivHasGet,
      @NonNull RelativeLayout rlRightBottom, @NonNull RelativeLayout rlRightTop,
      @NonNull TextView tvClickGet, @NonNull TextView tvDiscount, @NonNull TextView tvExtraContent,
      @NonNull TextView tvLeftTip, @NonNull TextView tvRange, @NonNull TextView tvRmb,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimeCurPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conLeft = conLeft;
    this.conRight = conRight;
    this.conY = conY;
    this.ivArrow = ivArrow;
    this.ivDiscountCheck = ivDiscountCheck;
    this.ivHasGet = ivHasGet;
    this.rlRightBottom = rlRightBottom;
    this.rlRightTop = rlRightTop;
    this.tvClickGet = tvClickGet;
    this.tvDiscount = tvDiscount;
    this.tvExtraContent = tvExtraContent;
    this.tvLeftTip = tvLeftTip;
    this.tvRange = tvRange;
    this.tvRmb = tvRmb;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeCurPrice = tvTimeCurPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetDiscountLayoutRedHollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The root then carries no parent-derived layout parameters
    // until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetDiscountLayoutRedHollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not letting it attach keeps the parent's layout
    // parameters while the attach step below stays explicit. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_get_discount_layout_red_hollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads reach bind, so a tree missing any required child is rejected before it is
    // returned.
    return bind(root);
  }

  @NonNull
  public static ViewGetDiscountLayoutRedHollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because id is updated before each search, a break leaves it holding the id of the view that
    // was not found. If iv_arrow and tv_rmb were both missing, the fourth check breaks first and
    // the message names iv_arrow.
    missingId: {
      id = R.id.con_left;
      // A null result means no view under rootView has this id. A view of another class with this
      // id fails the implicit cast with ClassCastException.
      ConstraintLayout conLeft = ViewBindings.findChildViewById(rootView, id);
      if (conLeft == null) {
        break missingId;
      }

      id = R.id.con_right;
      ConstraintLayout conRight = ViewBindings.findChildViewById(rootView, id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.con_Y;
      ConstraintLayout conY = ViewBindings.findChildViewById(rootView, id);
      if (conY == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_discount_check;
      ImageView ivDiscountCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCheck == null) {
        break missingId;
      }

      id = R.id.iv_has_get;
      ImageView ivHasGet = ViewBindings.findChildViewById(rootView, id);
      if (ivHasGet == null) {
        break missingId;
      }

      id = R.id.rl_right_bottom;
      RelativeLayout rlRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBottom == null) {
        break missingId;
      }

      id = R.id.rl_right_top;
      RelativeLayout rlRightTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRightTop == null) {
        break missingId;
      }

      id = R.id.tv_click_get;
      TextView tvClickGet = ViewBindings.findChildViewById(rootView, id);
      if (tvClickGet == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_extra_content;
      TextView tvExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContent == null) {
        break missingId;
      }

      id = R.id.tv_left_tip;
      TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTip == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_cur_price;
      TextView tvTimeCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable after every lookup passed. If the root of the tree is not a
      // ConstraintLayout, this cast throws ClassCastException.
      return new ViewGetDiscountLayoutRedHollowBinding((ConstraintLayout) rootView, conLeft,
          conRight, conY, ivArrow, ivDiscountCheck, ivHasGet, rlRightBottom, rlRightTop,
          tvClickGet, tvDiscount, tvExtraContent, tvLeftTip, tvRange, tvRmb, tvSubTitle,
          tvTimeCurPrice, tvTitle);
    }
    // The numeric id from the failing step is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
