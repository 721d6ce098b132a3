/*
 * Gives typed access to the item_tour_product_list layout: a ConstraintLayout root with a tip icon
 * and text, a product RecyclerView, a bottom Space and a background view. Callers inflate it,
 * optionally attached to a parent, and bind resolves each child by id in a fixed order, building
 * the binding only when all five exist. The first missing child stops the search and is named in a
 * NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemTourProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final RecyclerView productListRecycler;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RoundCornerTextView tipText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Private, so instances come only from bind after every child has been found; none of the
   * arguments is null.
   */
  private ItemTourProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tipIcon, @NonNull RecyclerView productListRecycler,
      @NonNull Space bottomSpace, @NonNull RoundCornerTextView tipText,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.tipIcon = tipIcon;
    this.productListRecycler = productListRecycler;
    this.bottomSpace = bottomSpace;
    this.tipText = tipText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is done separately so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.item_tour_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourProductListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the order below; on failure id keeps the value of the first absent view, and
    // later ones are not checked.
    missingId: {
      id = R.id.iv_product_list_tip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.rcv_tour_product_list;
      RecyclerView productListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productListRecycler == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_product_list_tip;
      RoundCornerTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view_tour_product_list_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTourProductListBinding((ConstraintLayout) rootView, tipIcon,
          productListRecycler, bottomSpace, tipText, backgroundView);
    }
    // For example, with tv_product_list_tip absent, id stays at that value and the message ends in
    // id/tv_product_list_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
