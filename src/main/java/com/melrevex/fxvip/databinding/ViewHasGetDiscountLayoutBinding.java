/*
 * Gives typed, final references to the views of the view_has_get_discount_layout resource, so
 * callers need no lookups of their own. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up sixteen required child views in a fixed order and passes them, with
 * the root cast to ConstraintLayout, to the private constructor. If any lookup fails, bind stops
 * at that view and throws a NullPointerException naming its resource id, so an instance exists
 * only when every view was found. The object holds no other state, and getRoot returns the same
 * root view that bind received.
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

public final class ViewHasGetDiscountLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from the View declared
   * by ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor to a view that bind has
   * already found, so none of them is null for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout conLeft;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final ConstraintLayout conY;

  @NonNull
  public final ImageView ivArrow;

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
   * Private, so that bind is the only way to build an instance; the arguments arrive in the same
   * order as the lookups in bind and are stored without further checks.
   */
  private ViewHasGetDiscountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLeft, @NonNull ConstraintLayout conRight,
      @NonNull ConstraintLayout conY, @NonNull ImageView ivArrow, @NonNull ImageView ivHasGet,
      @NonNull RelativeLayout rlRightBottom, @NonNull RelativeLayout rlRightTop,
      @NonNull TextView tvClickGet, @NonNull TextView tvDiscount, @NonNull TextView tvExtraContent,
      @NonNull TextView tvLeftTip, @NonNull TextView tvRange, @NonNull TextView tvRmb,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimeCurPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conLeft = conLeft;
    this.conRight = conRight;
    this.conY = conY;
    this.ivArrow = ivArrow;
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

  /**
   * Returns the view passed to bind, which for the inflate overloads is the freshly inflated
   * layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent-derived layout params are made for the
   * root and the caller must add it to a view tree itself.
   */
  @NonNull
  public static ViewHasGetDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * whenever attachToParent is true.
   */
  @NonNull
  public static ViewHasGetDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root; with true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_has_get_discount_layout, parent, false);
    // Attaching by hand here keeps root pointing at the inflated view whether or not it is added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; the lookups search the views
   * beneath it, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static ViewHasGetDiscountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.con_left;
      ConstraintLayout conLeft = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first missing view, so only that view is
      // reported even if later ones are missing too.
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

      // Reached only when all sixteen lookups succeed; this is the single call site of the private
      // constructor.
      return new ViewHasGetDiscountLayoutBinding((ConstraintLayout) rootView, conLeft, conRight,
          conY, ivArrow, ivHasGet, rlRightBottom, rlRightTop, tvClickGet, tvDiscount,
          tvExtraContent, tvLeftTip, tvRange, tvRmb, tvSubTitle, tvTimeCurPrice, tvTitle);
    }
    // Example: if con_left and con_right are found but con_Y is not, id holds R.id.con_Y here and
    // the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, keeping the non-null contract of
    // bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
