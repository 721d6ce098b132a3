/*
 * Binds item_fywj_new_product_child, whose root is a CornerConstraintLayout, to an image, a price
 * view, a title and a sort badge. It uses the same ids and lookup order as
 * ItemFywjHotProductChildBinding; only the inflated layout differs. inflate hands the new root to
 * bind, which resolves the four children or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FyyxSortBadgeView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.corner.CornerConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFywjNewProductChildBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final NormalPriceView priceView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is named sortBadgeView but is found under R.id.view_sort_badge.
   */
  @NonNull
  public final FyyxSortBadgeView sortBadgeView;

  private ItemFywjNewProductChildBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull NormalPriceView priceView,
      @NonNull TextView tvTitle, @NonNull FyyxSortBadgeView sortBadgeView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.priceView = priceView;
    this.tvTitle = tvTitle;
    this.sortBadgeView = sortBadgeView;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjNewProductChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjNewProductChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is this item's root, which bind
    // needs, with parent used only for layout params. attachToParent true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_fywj_new_product_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjNewProductChildBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Example: if price_view is missing, the check after the second lookup breaks with id equal to
    // R.id.price_view. tv_title and view_sort_badge are not searched, and the message reports the
    // price_view resource name.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.price_view;
      NormalPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_sort_badge;
      FyyxSortBadgeView sortBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (sortBadgeView == null) {
        break missingId;
      }

      // rootView must be a CornerConstraintLayout; the cast runs only after every lookup has
      // succeeded.
      return new ItemFywjNewProductChildBinding((CornerConstraintLayout) rootView, ivImage,
          priceView, tvTitle, sortBadgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
