/*
 * Wraps the confirm-order address layout, whose ConstraintLayout root holds one ComposeView that
 * is looked up by the id compose_address and exposed as addressView. Both inflate overloads route
 * through bind, which returns a binding only when that view exists and otherwise throws a
 * NullPointerException naming the id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this view by the id compose_address, not by the field name, so renaming the field
   * leaves the lookup unchanged. As a ComposeView it draws nothing until Compose content is set on
   * it.
   */
  @NonNull
  public final ComposeView addressView;

  private ItemConfirmOrderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView addressView) {
    this.rootView = rootView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the addView
    // that follows only runs when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_confirm_order_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.compose_address;
      ComposeView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      return new ItemConfirmOrderAddressBinding((ConstraintLayout) rootView, addressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
