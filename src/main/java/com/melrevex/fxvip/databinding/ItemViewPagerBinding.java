/*
 * Binds the item_view_pager layout, whose root is a ViewPager2 returned by getRoot, with no child
 * fields. Inflation goes through bind, which null-checks and casts the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  private ItemViewPagerBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so it is caught here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of another type makes the cast throw ClassCastException.
    return new ItemViewPagerBinding((ViewPager2) rootView);
  }
}
