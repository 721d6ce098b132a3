/*
 * Binds the item_confirm_order_virtual_tip layout, whose root is a TextView that is also exposed
 * as tipView. bind performs no child lookup; it only checks for null and casts.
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

public final class ItemConfirmOrderVirtualTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as the root, so getRoot and tipView return one and the same instance.
   */
  @NonNull
  public final TextView tipView;

  private ItemConfirmOrderVirtualTipBinding(@NonNull TextView rootView,
      @NonNull TextView tipView) {
    this.rootView = rootView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderVirtualTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderVirtualTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the TextView root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_confirm_order_virtual_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderVirtualTipBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail on a null view, so this check stops a binding with a null
    // root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the tip view, so no search beneath it is needed. A root that is not a
    // TextView throws a ClassCastException here.
    TextView tipView = (TextView) rootView;

    return new ItemConfirmOrderVirtualTipBinding((TextView) rootView, tipView);
  }
}
