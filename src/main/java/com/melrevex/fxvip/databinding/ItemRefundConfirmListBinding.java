/*
 * Binds the item_refund_confirm_list layout, exposing name and price texts under a
 * ConstraintLayout root. The one-argument inflate passes a null parent and no attachment to the
 * full overload. That overload inflates and hands the root to bind, which finds both children or
 * throws a NullPointerException naming the first missing one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemRefundConfirmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private ItemRefundConfirmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundConfirmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundConfirmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually keeps the returned view as the
    // layout root in both cases. With attachToRoot true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_refund_confirm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundConfirmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is checked before tv_price, so the error names tv_name whenever it is absent,
      // whatever the state of tv_price.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // An unchecked cast: the root must be a ConstraintLayout.
      return new ItemRefundConfirmListBinding((ConstraintLayout) rootView, nameText, priceText);
    }
    // The message ends with the full resource name, such as com.melrevex.fxvip:id/tv_price, built
    // from the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
