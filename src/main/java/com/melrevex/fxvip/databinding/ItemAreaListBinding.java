/*
 * Binds the item_area_list layout, a FrameLayout containing one RecyclerView, to a typed holder.
 * The inflate overloads feed bind, which resolves the rcv child or throws with its resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemAreaListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView rcv;

  private ItemAreaListBinding(@NonNull FrameLayout root, @NonNull RecyclerView rcv) {
    this.root = root;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaListBinding bind(@NonNull View rootView) {
    RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv);
    if (rcv == null) {
      // Only one id can be missing here, so R.id.rcv is named directly instead of being tracked in
      // a variable.
      String missingId = rootView.getResources().getResourceName(R.id.rcv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout top element.
    return new ItemAreaListBinding((FrameLayout) rootView, rcv);
  }
}
