/*
 * Binds the item_fywj_home_recommend layout, whose root is a MaterialCardView holding an inner
 * ConstraintLayout, an image, a price view, a tag row and a title. inflate creates the layout and
 * passes its root to bind. bind finds the five children by id and builds the binding through the
 * private constructor. bind can also be called directly on a view inflated elsewhere. All fields
 * are final and are set once in the constructor.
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
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.SingleLineFlowLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFywjHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * clRoot is a child found by R.id.cl_root beneath the card, not the binding's root; getRoot
   * returns the MaterialCardView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final NormalPriceView priceView;

  @NonNull
  public final SingleLineFlowLayout tagContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemFywjHomeRecommendBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivImage,
      @NonNull NormalPriceView priceView, @NonNull SingleLineFlowLayout tagContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivImage = ivImage;
    this.priceView = priceView;
    this.tagContainer = tagContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the card itself, not parent, so bind receives
    // the view it expects; parent still supplies the layout params. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_fywj_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjHomeRecommendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. So if tag_container and tv_title are
    // both absent, the exception names only tag_container, because it is checked first and
    // tv_title is never searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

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

      id = R.id.tag_container;
      SingleLineFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFywjHomeRecommendBinding((MaterialCardView) rootView, clRoot, ivImage,
          priceView, tagContainer, tvTitle);
    }
    // getResourceName turns the id left by the failed step into a full resource name, such as
    // package:id/iv_image, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
