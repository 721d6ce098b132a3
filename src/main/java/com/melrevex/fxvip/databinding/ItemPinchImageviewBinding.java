/*
 * Wraps the item_pinch_imageview layout, whose root is itself a PinchImageView, so the binding
 * holds only that root and does no child lookups. The inflate overloads create the view and pass
 * it to bind, which casts it after a null check.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.PinchImageView;

public final class ItemPinchImageviewBinding implements ViewBinding {
  @NonNull
  private final PinchImageView rootView;

  private ItemPinchImageviewBinding(@NonNull PinchImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PinchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinchImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinchImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView under the caller's flag, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_pinch_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinchImageviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught explicitly here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ItemPinchImageviewBinding((PinchImageView) rootView);
  }
}
