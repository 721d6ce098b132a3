/*
 * Binds the item_use_discount layout, whose ConstraintLayout root holds a single DiscountGetView.
 * inflate creates the tree and hands it to bind. bind makes only one lookup, so the only missing
 * view it can report by name is item_get_discount.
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
import com.melrevex.fxvip.widget.DiscountGetView;

public final class ItemUseDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscountGetView itemGetDiscount;

  private ItemUseDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountGetView itemGetDiscount) {
    this.rootView = rootView;
    this.itemGetDiscount = itemGetDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attachment is left to addView so that bind
    // gets the item root and not the parent.
    View root = inflater.inflate(R.layout.item_use_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseDiscountBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_get_discount;
      // The generic lookup is assigned without a type check here, so a view of another class at
      // this id throws ClassCastException rather than the missing-view error.
      DiscountGetView itemGetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemGetDiscount == null) {
        break missingId;
      }

      return new ItemUseDiscountBinding((ConstraintLayout) rootView, itemGetDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
