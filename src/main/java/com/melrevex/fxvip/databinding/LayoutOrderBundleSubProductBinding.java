/*
 * Binds layout_order_bundle_sub_product, whose root is itself a SubOrderItemView, so bind makes no
 * child lookups and only casts the root. getRoot and itemView both return that same object.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.SubOrderItemView;

public final class LayoutOrderBundleSubProductBinding implements ViewBinding {
  @NonNull
  private final SubOrderItemView rootView;

  @NonNull
  public final SubOrderItemView itemView;

  private LayoutOrderBundleSubProductBinding(@NonNull SubOrderItemView rootView,
      @NonNull SubOrderItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public SubOrderItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBundleSubProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBundleSubProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_bundle_sub_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBundleSubProductBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail with a named id, so a null root is caught here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a SubOrderItemView.
    SubOrderItemView itemView = (SubOrderItemView) rootView;

    return new LayoutOrderBundleSubProductBinding((SubOrderItemView) rootView, itemView);
  }
}
