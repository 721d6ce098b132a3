/*
 * Binds item_order_bundle_product_and_price, a LinearLayout root whose children include a
 * ConstraintLayout, a ComposeView, a ShapeableImageView, a LinearLayout for sub-products, a
 * JustifyAlignTextView title and a tips TextView. Each is exposed as a final field, and
 * contentRoot is also exposed. Both inflate overloads pass the inflated root to bind. bind checks
 * six child ids in order and throws naming the first one missing. contentRoot is not looked up; it
 * is the root view itself.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderBundleProductAndPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBundleRoot;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ShapeableImageView ivBundleAvatar;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout llSubProducts;

  @NonNull
  public final JustifyAlignTextView tvBudnleTitle;

  @NonNull
  public final TextView tvBundleTips;

  private ItemOrderBundleProductAndPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBundleRoot, @NonNull ComposeView composeView,
      @NonNull ShapeableImageView ivBundleAvatar, @NonNull LinearLayout contentRoot,
      @NonNull LinearLayout llSubProducts, @NonNull JustifyAlignTextView tvBudnleTitle,
      @NonNull TextView tvBundleTips) {
    this.rootView = rootView;
    this.clBundleRoot = clBundleRoot;
    this.composeView = composeView;
    this.ivBundleAvatar = ivBundleAvatar;
    this.contentRoot = contentRoot;
    this.llSubProducts = llSubProducts;
    this.tvBudnleTitle = tvBudnleTitle;
    this.tvBundleTips = tvBundleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBundleProductAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBundleProductAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The check below attaches the root, and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_bundle_product_and_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBundleProductAndPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six ids are checked in the order cl_bundle_root, compose_view, iv_bundle_avatar,
      // ll_sub_products, tv_budnle_title, tv_bundle_tips. The first null ends the block, so that
      // id is the one reported.
      id = R.id.cl_bundle_root;
      ConstraintLayout clBundleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBundleRoot == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iv_bundle_avatar;
      ShapeableImageView ivBundleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBundleAvatar == null) {
        break missingId;
      }

      // contentRoot is the root itself, cast rather than looked up, so it is the same object
      // getRoot returns and it can never trigger the missing-view path. id is left unchanged, so a
      // later failure still reports its own id.
      LinearLayout contentRoot = (LinearLayout) rootView;

      // If ll_sub_products is missing, the break happens here with id set to R.id.ll_sub_products,
      // even though contentRoot was already resolved above.
      id = R.id.ll_sub_products;
      LinearLayout llSubProducts = ViewBindings.findChildViewById(rootView, id);
      if (llSubProducts == null) {
        break missingId;
      }

      id = R.id.tv_budnle_title;
      JustifyAlignTextView tvBudnleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudnleTitle == null) {
        break missingId;
      }

      id = R.id.tv_bundle_tips;
      TextView tvBundleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleTips == null) {
        break missingId;
      }

      // The same root object fills both rootView and contentRoot. Both casts require the layout's
      // top element to be a LinearLayout.
      return new ItemOrderBundleProductAndPriceBinding((LinearLayout) rootView, clBundleRoot,
          composeView, ivBundleAvatar, contentRoot, llSubProducts, tvBudnleTitle, tvBundleTips);
    }
    // id is the first of the six checked ids whose lookup returned null, resolved to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
