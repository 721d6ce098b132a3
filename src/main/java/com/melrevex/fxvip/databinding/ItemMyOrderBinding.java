/*
 * Wraps the views of the item_my_order layout in one object, so callers reach them through typed
 * final fields instead of repeated id lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the eleven required children in a fixed order and builds the object
 * only when all of them are found. Otherwise it throws, naming the first id it could not find. The
 * object holds nothing but these references, which never change after construction.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.OrderItemView;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierPriceBottom;

  @NonNull
  public final OrderItemView itemOrder;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionDes;

  @NonNull
  public final TextView tvBeforePrice;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSignOrderType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RoundCornerTextView tvSubAction;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, and only after every argument has been
   * checked for null; the references are stored as given.
   */
  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPriceBottom, @NonNull OrderItemView itemOrder,
      @NonNull TextView tvAction, @NonNull TextView tvActionDes, @NonNull TextView tvBeforePrice,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvSignOrderType,
      @NonNull TextView tvStatus, @NonNull RoundCornerTextView tvSubAction,
      @NonNull TextView tvTemp, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierPriceBottom = barrierPriceBottom;
    this.itemOrder = itemOrder;
    this.tvAction = tvAction;
    this.tvActionDes = tvActionDes;
    this.tvBeforePrice = tvBeforePrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSignOrderType = tvSignOrderType;
    this.tvStatus = tvStatus;
    this.tvSubAction = tvSubAction;
    this.tvTemp = tvTemp;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's layout
   * attributes from the XML are not turned into LayoutParams here.
   */
  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build fitting layout parameters, and attach is
   * always passed as false. Attaching is then done by the addView call below, so parent must be
   * non-null whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind search beneath the inflated root, not the parent, so attaching or not does
    // not change which views are found.
    return bind(root);
  }

  /**
   * The lookups run in the order of the fields. When several views are absent, the one reported is
   * the first in that order. For example, if both tv_action and tv_temp are absent, the break
   * fires at tv_action while id still holds it, so tv_action is the name in the exception.
   */
  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier_price_bottom;
      Barrier barrierPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceBottom == null) {
        break missingId;
      }

      id = R.id.item_order;
      OrderItemView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_des;
      TextView tvActionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDes == null) {
        break missingId;
      }

      id = R.id.tv_before_price;
      TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_order_type;
      TextView tvSignOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOrderType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_action;
      RoundCornerTextView tvSubAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAction == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root is cast only here, so a
      // root that is not a ConstraintLayout passes every lookup and then fails with a
      // ClassCastException.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, barrierPriceBottom, itemOrder,
          tvAction, tvActionDes, tvBeforePrice, tvOrderPrice, tvSignOrderType, tvStatus,
          tvSubAction, tvTemp, viewLine);
    }
    // A missing view shows up here as an exception naming its resource, e.g.
    // com.melrevex.fxvip:id/tv_temp, rather than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing during bind means no binding object with a null field can ever be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
