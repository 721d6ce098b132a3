/*
 * Keeps typed references to the eight child views of layout view_order_item_layout under a
 * ConstraintLayout root, including two project widget types and one view typed only as View. The
 * inflate overloads create the tree and delegate to bind. bind walks the ids in a fixed order and
 * builds the binding only when all eight are found. It stops at the first missing view with a
 * NullPointerException naming it. Callers then set content through the public final fields; the
 * fields themselves never change after construction.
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
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalPriceView checkoutPriceView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView extraInfoText;

  @NonNull
  public final TextView protectionText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final JustifyAlignTextView titleText;

  /**
   * This field is typed as a plain View, so bind accepts any view class under view_line, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View dividerLine;

  /**
   * This constructor is reachable only from bind, after every lookup has returned non-null, so no
   * field here can be null.
   */
  private ViewOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalPriceView checkoutPriceView, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView extraInfoText, @NonNull TextView protectionText,
      @NonNull TextView quantityText, @NonNull TextView subTitleText,
      @NonNull JustifyAlignTextView titleText, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.checkoutPriceView = checkoutPriceView;
    this.avatarImage = avatarImage;
    this.extraInfoText = extraInfoText;
    this.protectionText = protectionText;
    this.quantityText = quantityText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachment is disabled, so the returned root has no container-derived
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ViewOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the item root; the addView
    // below does the attaching only on request. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.view_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break anywhere in this block skips the constructor and falls through to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.checkout_price_view;
      NormalPriceView checkoutPriceView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      TextView extraInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoText == null) {
        break missingId;
      }

      id = R.id.tv_protection;
      TextView protectionText = ViewBindings.findChildViewById(rootView, id);
      if (protectionText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewOrderItemLayoutBinding((ConstraintLayout) rootView, checkoutPriceView,
          avatarImage, extraInfoText, protectionText, quantityText, subTitleText, titleText,
          dividerLine);
    }
    // For example, if the first seven views are present and view_line is missing, id is
    // R.id.view_line, so the message ends with that resource's package:id/view_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
