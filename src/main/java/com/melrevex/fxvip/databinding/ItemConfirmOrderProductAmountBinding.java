/*
 * Wraps the confirm-order amount layout and exposes its ConstraintLayout root plus twenty-three
 * children: one ConstraintLayout, one FrameLayout, three Groups, one ImageView, one LinearLayout,
 * one plain View and fifteen TextViews. Both inflate overloads funnel into bind, which looks up
 * each child by resource id in the declared field order and calls the private constructor only
 * once every lookup has returned a view. The first absent child ends bind with a
 * NullPointerException carrying that child's resource name, so callers never hold a binding with a
 * null field.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderProductAmountBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the layout root to ConstraintLayout, so
   * the layout's top-level element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponRow;

  @NonNull
  public final FrameLayout flUpgradeExplain;

  /**
   * A Group draws nothing itself; changing its visibility sets the visibility of each view it
   * references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupDeductionPrice;

  /**
   * Works like groupDeductionPrice: its visibility is applied to the views it references, not to a
   * view of its own.
   */
  @NonNull
  public final Group groupOtherConcession;

  /**
   * The third Group in this binding; it also controls visibility only through the views it
   * references.
   */
  @NonNull
  public final Group groupShipping;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llConcessionTip;

  /**
   * Typed as a plain View, so without a cast only View members such as visibility and layout
   * params are available.
   */
  @NonNull
  public final View payInfoLine2;

  @NonNull
  public final TextView tvActualPayPrice;

  @NonNull
  public final TextView tvActualPriceTitle;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvConcessionTip;

  @NonNull
  public final TextView tvDiscountTicketTip;

  @NonNull
  public final TextView tvExplainUpgrade;

  @NonNull
  public final TextView tvGoodsCountTip;

  @NonNull
  public final TextView tvGoodsTotalTip;

  @NonNull
  public final TextView tvOtherConcession;

  @NonNull
  public final TextView tvOtherConcessionTitle;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvShippingTip;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUpgradeDeductionPrice;

  @NonNull
  public final TextView tvUpgradeDeductionPriceTitle;

  /**
   * Only bind calls this constructor, after checking all twenty-four arguments, the root included,
   * for presence. The order of parameters must match the argument list in bind, because adjacent
   * parameters share a type and a swap would still compile.
   */
  private ItemConfirmOrderProductAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponRow, @NonNull FrameLayout flUpgradeExplain,
      @NonNull Group groupDeductionPrice, @NonNull Group groupOtherConcession,
      @NonNull Group groupShipping, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout llConcessionTip, @NonNull View payInfoLine2,
      @NonNull TextView tvActualPayPrice, @NonNull TextView tvActualPriceTitle,
      @NonNull TextView tvCanUse, @NonNull TextView tvConcessionTip,
      @NonNull TextView tvDiscountTicketTip, @NonNull TextView tvExplainUpgrade,
      @NonNull TextView tvGoodsCountTip, @NonNull TextView tvGoodsTotalTip,
      @NonNull TextView tvOtherConcession, @NonNull TextView tvOtherConcessionTitle,
      @NonNull TextView tvShippingCost, @NonNull TextView tvShippingTip,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUpgradeDeductionPrice,
      @NonNull TextView tvUpgradeDeductionPriceTitle) {
    this.rootView = rootView;
    this.clCouponRow = clCouponRow;
    this.flUpgradeExplain = flUpgradeExplain;
    this.groupDeductionPrice = groupDeductionPrice;
    this.groupOtherConcession = groupOtherConcession;
    this.groupShipping = groupShipping;
    this.ivArrowRight = ivArrowRight;
    this.llConcessionTip = llConcessionTip;
    this.payInfoLine2 = payInfoLine2;
    this.tvActualPayPrice = tvActualPayPrice;
    this.tvActualPriceTitle = tvActualPriceTitle;
    this.tvCanUse = tvCanUse;
    this.tvConcessionTip = tvConcessionTip;
    this.tvDiscountTicketTip = tvDiscountTicketTip;
    this.tvExplainUpgrade = tvExplainUpgrade;
    this.tvGoodsCountTip = tvGoodsCountTip;
    this.tvGoodsTotalTip = tvGoodsTotalTip;
    this.tvOtherConcession = tvOtherConcession;
    this.tvOtherConcessionTitle = tvOtherConcessionTitle;
    this.tvShippingCost = tvShippingCost;
    this.tvShippingTip = tvShippingTip;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUpgradeDeductionPrice = tvUpgradeDeductionPrice;
    this.tvUpgradeDeductionPriceTitle = tvUpgradeDeductionPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderProductAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderProductAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns this layout's root and not parent. When
    // attachToParent is true, the root is then added with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_confirm_order_product_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, and every child is searched for below
   * it. For example, if only tv_shipping_tip is absent, the first eighteen lookups succeed, the
   * break leaves id equal to R.id.tv_shipping_tip, and the last three lookups never run.
   */
  @NonNull
  public static ItemConfirmOrderProductAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Control leaves this block in only two ways: through the return, after all lookups succeed,
    // or through a break that carries id to the exception after the block.
    missingId: {
      id = R.id.cl_coupon_row;
      ConstraintLayout clCouponRow = ViewBindings.findChildViewById(rootView, id);
      if (clCouponRow == null) {
        break missingId;
      }

      id = R.id.fl_upgrade_explain;
      FrameLayout flUpgradeExplain = ViewBindings.findChildViewById(rootView, id);
      if (flUpgradeExplain == null) {
        break missingId;
      }

      id = R.id.group_deduction_price;
      Group groupDeductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupDeductionPrice == null) {
        break missingId;
      }

      id = R.id.group_other_concession;
      Group groupOtherConcession = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherConcession == null) {
        break missingId;
      }

      id = R.id.group_shipping;
      Group groupShipping = ViewBindings.findChildViewById(rootView, id);
      if (groupShipping == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_concession_tip;
      LinearLayout llConcessionTip = ViewBindings.findChildViewById(rootView, id);
      if (llConcessionTip == null) {
        break missingId;
      }

      // The field is named payInfoLine2 but is found under the id pay_info_line_2; only the id
      // passed here decides which view is bound.
      id = R.id.pay_info_line_2;
      View payInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLine2 == null) {
        break missingId;
      }

      id = R.id.tv_actual_pay_price;
      TextView tvActualPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_title;
      TextView tvActualPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_concession_tip;
      TextView tvConcessionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConcessionTip == null) {
        break missingId;
      }

      id = R.id.tv_discount_ticket_tip;
      TextView tvDiscountTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_explain_upgrade;
      TextView tvExplainUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_goods_count_tip;
      TextView tvGoodsCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCountTip == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_tip;
      TextView tvGoodsTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalTip == null) {
        break missingId;
      }

      id = R.id.tv_other_concession;
      TextView tvOtherConcession = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConcession == null) {
        break missingId;
      }

      id = R.id.tv_other_concession_title;
      TextView tvOtherConcessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConcessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tv_shipping_tip;
      TextView tvShippingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTip == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_deduction_price;
      TextView tvUpgradeDeductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDeductionPrice == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-three ids resolved to
      // views of the expected types.
      id = R.id.tv_upgrade_deduction_price_title;
      TextView tvUpgradeDeductionPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDeductionPriceTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly. The root cast runs
      // only after all lookups pass, so a root of the wrong class fails here with a
      // ClassCastException.
      return new ItemConfirmOrderProductAmountBinding((ConstraintLayout) rootView, clCouponRow,
          flUpgradeExplain, groupDeductionPrice, groupOtherConcession, groupShipping, ivArrowRight,
          llConcessionTip, payInfoLine2, tvActualPayPrice, tvActualPriceTitle, tvCanUse,
          tvConcessionTip, tvDiscountTicketTip, tvExplainUpgrade, tvGoodsCountTip, tvGoodsTotalTip,
          tvOtherConcession, tvOtherConcessionTitle, tvShippingCost, tvShippingTip, tvTotalPrice,
          tvUpgradeDeductionPrice, tvUpgradeDeductionPriceTitle);
    }
    // The resource name comes from the id left by the failed lookup, so the message points to the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
