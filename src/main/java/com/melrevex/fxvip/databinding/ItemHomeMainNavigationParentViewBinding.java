/*
 * Binds item_home_main_navigation_parent_view, whose root view is itself a RecyclerView, so there
 * are no children to look up. rcvMainNavigation and getRoot both refer to the inflated root.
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

public final class ItemHomeMainNavigationParentViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvMainNavigation;

  private ItemHomeMainNavigationParentViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvMainNavigation) {
    this.rootView = rootView;
    this.rcvMainNavigation = rcvMainNavigation;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainNavigationParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainNavigationParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView does it only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_main_navigation_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainNavigationParentViewBinding bind(@NonNull View rootView) {
    // With no descendant lookups that could fail, the only check is for a null root, which throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself; the cast throws ClassCastException if the layout root is not a
    // RecyclerView.
    RecyclerView rcvMainNavigation = (RecyclerView) rootView;

    return new ItemHomeMainNavigationParentViewBinding((RecyclerView) rootView, rcvMainNavigation);
  }
}
