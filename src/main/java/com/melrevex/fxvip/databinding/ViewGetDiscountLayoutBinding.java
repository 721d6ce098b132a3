/*
 * Binds the get-discount layout, a ConstraintLayout root with three nested ConstraintLayouts, two
 * RelativeLayouts, three ImageViews and nine TextViews. inflate builds the tree from the layout
 * resource and passes the root to bind. bind looks up the seventeen children in declaration order
 * and passes them to the private constructor. No binding is returned with a child missing: the
 * first failed lookup ends bind with a NullPointerException naming that id.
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

public final class ViewGetDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ConstraintLayout yContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView discountCheckIcon;

  @NonNull
  public final ImageView hasGetIcon;

  @NonNull
  public final RelativeLayout rightBottomLayout;

  @NonNull
  public final RelativeLayout rightTopLayout;

  @NonNull
  public final TextView clickGetText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView extraContentText;

  @NonNull
  public final TextView leftTipText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView timeCurPriceText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewGetDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull ConstraintLayout yContainer, @NonNull ImageView arrowIcon,
      @NonNull ImageView discountCheckIcon, @NonNull ImageView hasGetIcon,
      @NonNull RelativeLayout rightBottomLayout, @NonNull RelativeLayout rightTopLayout,
      @NonNull TextView clickGetText, @NonNull TextView discountText,
      @NonNull TextView extraContentText, @NonNull TextView leftTipText,
      @NonNull TextView rangeText, @NonNull TextView rmbText, @NonNull TextView subTitleText,
      @NonNull TextView timeCurPriceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.yContainer = yContainer;
    this.arrowIcon = arrowIcon;
    this.discountCheckIcon = discountCheckIcon;
    this.hasGetIcon = hasGetIcon;
    this.rightBottomLayout = rightBottomLayout;
    this.rightTopLayout = rightTopLayout;
    this.clickGetText = clickGetText;
    this.discountText = discountText;
    this.extraContentText = extraContentText;
    this.leftTipText = leftTipText;
    this.rangeText = rangeText;
    this.rmbText = rmbText;
    this.subTitleText = subTitleText;
    this.timeCurPriceText = timeCurPriceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so bind receives the inflated root, not
    // parent. A parent given here still shapes the layout params.
    View root = inflater.inflate(R.layout.view_get_discount_layout, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetDiscountLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing child. If con_left
    // and con_right are found but con_Y is not, the throw reports R.id.con_Y and the fourteen
    // lookups after it never run.
    missingId: {
      id = R.id.con_left;
      // findChildViewById returns null when no child carries the id. Its generic result takes its
      // type from the variable, so a view with this id but of another class fails with
      // ClassCastException rather than null.
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.con_right;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.con_Y;
      ConstraintLayout yContainer = ViewBindings.findChildViewById(rootView, id);
      if (yContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_discount_check;
      ImageView discountCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_has_get;
      ImageView hasGetIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasGetIcon == null) {
        break missingId;
      }

      id = R.id.rl_right_bottom;
      RelativeLayout rightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_right_top;
      RelativeLayout rightTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_get;
      TextView clickGetText = ViewBindings.findChildViewById(rootView, id);
      if (clickGetText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_extra_content;
      TextView extraContentText = ViewBindings.findChildViewById(rootView, id);
      if (extraContentText == null) {
        break missingId;
      }

      id = R.id.tv_left_tip;
      TextView leftTipText = ViewBindings.findChildViewById(rootView, id);
      if (leftTipText == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView rmbText = ViewBindings.findChildViewById(rootView, id);
      if (rmbText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time_cur_price;
      TextView timeCurPriceText = ViewBindings.findChildViewById(rootView, id);
      if (timeCurPriceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A wrong
      // root type therefore surfaces as ClassCastException instead of the missing-view message.
      return new ViewGetDiscountLayoutBinding((ConstraintLayout) rootView, leftContainer,
          rightContainer, yContainer, arrowIcon, discountCheckIcon, hasGetIcon, rightBottomLayout,
          rightTopLayout, clickGetText, discountText, extraContentText, leftTipText, rangeText,
          rmbText, subTitleText, timeCurPriceText, titleText);
    }
    // getResourceName maps the numeric id back to its package:type/entry name. In the con_Y case
    // above, the message ends with id/con_Y.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
