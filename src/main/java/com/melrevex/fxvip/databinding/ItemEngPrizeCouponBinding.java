/*
 * Wraps the layout item_eng_prize_coupon, whose root is a FrameLayout, with a reference to its
 * single DiscountGetView child. The inflate overloads inflate without attaching, add the root to
 * the parent only on request, and then call bind, which throws if item_get_discount is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DiscountGetView;

public final class ItemEngPrizeCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final DiscountGetView itemGetDiscount;

  private ItemEngPrizeCouponBinding(@NonNull FrameLayout root,
      @NonNull DiscountGetView itemGetDiscount) {
    this.root = root;
    this.itemGetDiscount = itemGetDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEngPrizeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngPrizeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params, so the returned view is the FrameLayout root that bind
    // casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_eng_prize_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngPrizeCouponBinding bind(@NonNull View rootView) {
    // With one child, the missing id can only be item_get_discount, so it is used directly. A view
    // with that id that is not a DiscountGetView fails the cast here.
    DiscountGetView itemGetDiscount = (DiscountGetView) ViewBindings.findChildViewById(rootView, R.id.item_get_discount);
    if (itemGetDiscount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_get_discount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ItemEngPrizeCouponBinding((FrameLayout) rootView, itemGetDiscount);
  }
}
