/*
 * Binds the advertisement item layout, whose root is a ShapeableImageView with no bound child
 * views, so the binding exposes nothing beyond getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFywjAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemFywjAdvertisementBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fywj_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjAdvertisementBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this explicit check is the only null guard. The cast below
    // then requires a ShapeableImageView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFywjAdvertisementBinding((ShapeableImageView) rootView);
  }
}
