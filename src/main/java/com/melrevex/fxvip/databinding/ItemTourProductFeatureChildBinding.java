/*
 * Wraps the item_tour_product_feature_child layout, whose root is a single ImageView, exposing it
 * both as the root and as childImage. Inflation always ends in bind, which casts the root and
 * looks up no children.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemTourProductFeatureChildBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView childImage;

  private ItemTourProductFeatureChildBinding(@NonNull ImageView rootView,
      @NonNull ImageView childImage) {
    this.rootView = rootView;
    this.childImage = childImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourProductFeatureChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourProductFeatureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root; attaching waits for attachToParent so the
    // view is added once.
    View root = inflater.inflate(R.layout.item_tour_product_feature_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourProductFeatureChildBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView childImage = (ImageView) rootView;

    return new ItemTourProductFeatureChildBinding(childImage, childImage);
  }
}
