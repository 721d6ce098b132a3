/*
 * Binds a layout with a ConstraintLayout root holding a NiceImageView, two ImageViews, five
 * TextViews and a plain View. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up the nine children by id in a fixed order and stops at the first absent one,
 * throwing with its resource name. Only when all nine are found is the binding built, and its
 * fields never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public final class ComponentSharePictorialBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivPoster;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a widget of any class carrying view_temp satisfies the lookup.
   */
  @NonNull
  public final View viewTemp;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields.
   */
  private ComponentSharePictorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivPoster, @NonNull ImageView ivPriceType, @NonNull ImageView ivQrCode,
      @NonNull TextView tvCurPrice, @NonNull TextView tvDesc, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvSales, @NonNull TextView tvTitle, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.ivPriceType = ivPriceType;
    this.ivQrCode = ivQrCode;
    this.tvCurPrice = tvCurPrice;
    this.tvDesc = tvDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSales = tvSales;
    this.tvTitle = tvTitle;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSharePictorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the XML root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSharePictorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent without
    // attaching, so the call returns the layout root rather than the parent, and bind gets the
    // view it expects.
    View root = inflater.inflate(R.layout.component_share_pictorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSharePictorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.iv_poster;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when no match exists; the typed assignment casts the result, so a view of
      // another class with this id throws ClassCastException.
      NiceImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ComponentSharePictorialBinding((ConstraintLayout) rootView, ivPoster, ivPriceType,
          ivQrCode, tvCurPrice, tvDesc, tvOriginPrice, tvSales, tvTitle, viewTemp);
    }
    // Example: if only tv_desc is absent, the first four lookups succeed, the fifth breaks with id
    // equal to R.id.tv_desc, and the message ends with a name of the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
