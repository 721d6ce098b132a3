/*
 * Binds the item_tour_product_sku layout: a ConstraintLayout root holding a status ImageView and a
 * RoundCornerTextView for SKU info. Both inflate overloads end in bind, which resolves iv_status
 * then tv_sku_info and builds the binding only when both are present.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemTourProductSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RoundCornerTextView skuInfoText;

  /**
   * Only bind calls this, after both children are found.
   */
  private ItemTourProductSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusIcon, @NonNull RoundCornerTextView skuInfoText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.skuInfoText = skuInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_tour_product_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourProductSkuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If iv_status is missing the block exits before tv_sku_info is looked up, so only the first
    // absent id is reported.
    missingId: {
      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_sku_info;
      RoundCornerTextView skuInfoText = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemTourProductSkuBinding((ConstraintLayout) rootView, statusIcon, skuInfoText);
    }
    // For example, a missing tv_sku_info gives a message ending in id/tv_sku_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
