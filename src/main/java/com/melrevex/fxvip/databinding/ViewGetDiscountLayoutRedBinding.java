/*
 * Wraps one inflated view_get_discount_layout_red tree in an object whose final fields hold its
 * root and seventeen child views. Both inflate overloads end in bind. Bind looks up each child id
 * in a fixed order. It then either builds the object through the private constructor or throws an
 * exception that names the first id it could not find. Callers therefore get either a full set of
 * non-null references or an exception, never a partly filled binding. The fields are set once, so
 * the binding stays tied to the tree it was made from.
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

public final class ViewGetDiscountLayoutRedBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It holds the same object that was passed to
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
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated.
   */
  private ViewGetDiscountLayoutRedBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewGetDiscountLayoutRedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout parameters from, and the root
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetDiscountLayoutRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout parameters for that
    // parent while leaving the insertion to the next line. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_get_discount_layout_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever inflate overload is used, the checks in bind run on the fresh tree before the
    // caller sees it.
    return bind(root);
  }

  @NonNull
  public static ViewGetDiscountLayoutRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes its id before searching, so after any break, id names the view that failed.
    // For example, if con_Y and tv_title were both absent, the third check breaks first and only
    // con_Y is reported.
    missingId: {
      id = R.id.con_left;
      // The lookup returns null when no view under rootView carries this id. The result is cast to
      // the declared type, so a view of another class throws ClassCastException instead of
      // breaking out.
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

      // Reached only when all seventeen lookups found a view. The cast throws ClassCastException
      // if the bound tree's root is not a ConstraintLayout.
      return new ViewGetDiscountLayoutRedBinding((ConstraintLayout) rootView, conLeft, conRight,
          conY, ivArrow, ivDiscountCheck, ivHasGet, rlRightBottom, rlRightTop, tvClickGet,
          tvDiscount, tvExtraContent, tvLeftTip, tvRange, tvRmb, tvSubTitle, tvTimeCurPrice,
          tvTitle);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
