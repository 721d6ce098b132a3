/*
 * Binds the item_confirm_order_unknown layout, whose root is a single TextView with no child
 * lookups, so the binding only wraps that root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderUnknownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemConfirmOrderUnknownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextView root itself and not the parent.
    View root = inflater.inflate(R.layout.item_confirm_order_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderUnknownBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and yield a binding with a null root. A
    // non-null view that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemConfirmOrderUnknownBinding((TextView) rootView);
  }
}
