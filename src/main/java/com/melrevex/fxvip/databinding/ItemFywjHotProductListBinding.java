/*
 * Binds the item_fywj_hot_product_list layout: a ConstraintLayout row with an avatar image, a
 * price view, a tag container, four text views and a sort badge. inflate creates the row and hands
 * its root to bind. bind resolves the eight children beneath the root in the order the fields are
 * declared, then passes them with the root to the private constructor. Unlike the child item
 * bindings, the image field here is ivAvatar and the badge field is named viewSortBadge, matching
 * its id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FyyxSortBadgeView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.SingleLineFlowLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFywjHotProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NormalPriceView priceView;

  @NonNull
  public final SingleLineFlowLayout tagContainer;

  /**
   * tvBuy, tvEvaluate, tvPeopleBuying and tvTitle share the plain TextView type. Swapping two of
   * their ids in bind would still compile, so only the ids tell these fields apart.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvPeopleBuying;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FyyxSortBadgeView viewSortBadge;

  private ItemFywjHotProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull NormalPriceView priceView,
      @NonNull SingleLineFlowLayout tagContainer, @NonNull TextView tvBuy,
      @NonNull TextView tvEvaluate, @NonNull TextView tvPeopleBuying, @NonNull TextView tvTitle,
      @NonNull FyyxSortBadgeView viewSortBadge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.priceView = priceView;
    this.tagContainer = tagContainer;
    this.tvBuy = tvBuy;
    this.tvEvaluate = tvEvaluate;
    this.tvPeopleBuying = tvPeopleBuying;
    this.tvTitle = tvTitle;
    this.viewSortBadge = viewSortBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjHotProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjHotProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the row itself, which bind
    // requires, while parent still supplies layout params. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fywj_hot_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjHotProductListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Every one of the eight lookups must succeed before construction, and one null skips the
    // rest. With all views present except tv_people_buying, that step breaks out with id equal to
    // R.id.tv_people_buying, and tv_title and view_sort_badge are never searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.price_view;
      NormalPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      SingleLineFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_people_buying;
      TextView tvPeopleBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleBuying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_sort_badge;
      FyyxSortBadgeView viewSortBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewSortBadge == null) {
        break missingId;
      }

      // This line is reached only when all eight views were found. rootView must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemFywjHotProductListBinding((ConstraintLayout) rootView, ivAvatar, priceView,
          tagContainer, tvBuy, tvEvaluate, tvPeopleBuying, tvTitle, viewSortBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
