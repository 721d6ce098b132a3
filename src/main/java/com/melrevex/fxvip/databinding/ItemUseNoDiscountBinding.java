/*
 * Binds the item_use_no_discount layout, whose ConstraintLayout root holds one DiscountHasGetView.
 * The inflate overloads build the tree and pass it to bind. bind finds that view once and throws a
 * NullPointerException naming item_has_get_discount when it is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.DiscountHasGetView;

public final class ItemUseNoDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscountHasGetView itemHasGetDiscount;

  private ItemUseNoDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountHasGetView itemHasGetDiscount) {
    this.rootView = rootView;
    this.itemHasGetDiscount = itemHasGetDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseNoDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseNoDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_use_no_discount, parent, false);
    // Reached only when attachToParent is true, so that case requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseNoDiscountBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_has_get_discount;
      DiscountHasGetView itemHasGetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemHasGetDiscount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemUseNoDiscountBinding((ConstraintLayout) rootView, itemHasGetDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
