/*
 * Binds the item_no_order_layout layout, a FrameLayout root holding a single text view. inflate
 * creates the layout and hands it to bind, which looks up that one view and throws if it is
 * absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemNoOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOval;

  private ItemNoOrderLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOval) {
    this.rootView = rootView;
    this.tvOval = tvOval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false for the inflater; addView attaches afterwards and needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ItemNoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not ConstraintLayout, matching the type getRoot returns.
      return new ItemNoOrderLayoutBinding((FrameLayout) rootView, tvOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever checked, so whenever this line runs, the message names tv_oval.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
