/*
 * Binds the item_normal_recyclerview_in_viewpager layout, whose root is itself the RecyclerView.
 * bind makes no child lookups, so it never reports a missing id; it only rejects a null root and
 * casts.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ItemNormalRecyclerviewInViewpagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemNormalRecyclerviewInViewpagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalRecyclerviewInViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so parent may be null only when attachToParent
   * is false.
   */
  @NonNull
  public static ItemNormalRecyclerviewInViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_recyclerview_in_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalRecyclerviewInViewpagerBinding bind(@NonNull View rootView) {
    // With no lookups, this check is the only guard on the input. A cast of null succeeds in Java,
    // so without the check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView end up as the same object; a root that is not a RecyclerView fails
    // here with a ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemNormalRecyclerviewInViewpagerBinding((RecyclerView) rootView, recyclerView);
  }
}
