/*
 * Wraps the views of the item_fywj_banner_parent layout in one object. inflate creates the layout
 * and passes its root to bind. bind looks up the indicator and the pager beneath that root and
 * hands them, with the root, to the private constructor. Callers then reach the children through
 * the public final fields and the root through getRoot, which the ViewBinding interface requires.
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
import com.melrevex.fxvip.widget.BannerNormalIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemFywjBannerParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerNormalIndicatorView indicatorView;

  @NonNull
  public final BannerViewPager viewPager;

  private ItemFywjBannerParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNormalIndicatorView indicatorView, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjBannerParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjBannerParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent while
    // still returning the inflated root, which bind needs. Attaching during inflation would return
    // parent instead. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_fywj_banner_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjBannerParentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator_view;
      BannerNormalIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so rootView must itself be a
      // ConstraintLayout or this line throws ClassCastException.
      return new ItemFywjBannerParentBinding((ConstraintLayout) rootView, indicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
