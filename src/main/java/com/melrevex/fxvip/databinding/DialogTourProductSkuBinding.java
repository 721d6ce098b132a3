/*
 * Binds the views of the dialog_tour_product_sku layout to typed fields, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. Callers can also pass an already inflated tree straight to bind. bind resolves every
 * required child by id and calls the private constructor only after all of them are found. The
 * first view absent from the tree makes bind throw, so no binding is ever returned with views
 * missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

public final class DialogTourProductSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MaxHeightRecyclerView skuRecyclerView;

  @NonNull
  public final Space buttonBottomSpace;

  @NonNull
  public final Space priceBottomSpace;

  @NonNull
  public final Space priceTopSpace;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView goBuyText;

  @NonNull
  public final TextView finalPriceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * It only stores the references and checks nothing.
   */
  private DialogTourProductSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeImage, @NonNull MaxHeightRecyclerView skuRecyclerView,
      @NonNull Space buttonBottomSpace, @NonNull Space priceBottomSpace,
      @NonNull Space priceTopSpace, @NonNull TextView discountText, @NonNull TextView goBuyText,
      @NonNull TextView finalPriceText, @NonNull TextView priceTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.skuRecyclerView = skuRecyclerView;
    this.buttonBottomSpace = buttonBottomSpace;
    this.priceBottomSpace = priceBottomSpace;
    this.priceTopSpace = priceTopSpace;
    this.discountText = discountText;
    this.goBuyText = goBuyText;
    this.finalPriceText = finalPriceText;
    this.priceTitleText = priceTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogTourProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Passing false keeps the
    // inflater from attaching, so root is the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_tour_product_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourProductSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block on the first missing view. Reaching its end means every
    // lookup passed and the return exits, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // There is no lookup here. The cast throws ClassCastException before any further lookup if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rcv_sku;
      MaxHeightRecyclerView skuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skuRecyclerView == null) {
        break missingId;
      }

      id = R.id.space_button_bottom;
      Space buttonBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSpace == null) {
        break missingId;
      }

      id = R.id.space_price_bottom;
      Space priceBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomSpace == null) {
        break missingId;
      }

      id = R.id.space_price_top;
      Space priceTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceTopSpace == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView goBuyText = ViewBindings.findChildViewById(rootView, id);
      if (goBuyText == null) {
        break missingId;
      }

      id = R.id.tv_price_final;
      TextView finalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogTourProductSkuBinding((ConstraintLayout) rootView, bottomLayout, rootLayout,
          closeImage, skuRecyclerView, buttonBottomSpace, priceBottomSpace, priceTopSpace,
          discountText, goBuyText, finalPriceText, priceTitleText, titleText);
    }
    // id still holds the first id that failed. For example, with both tv_discount and tv_title
    // absent, the lookups stop at tv_discount and the message names it in the form
    // package:id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
