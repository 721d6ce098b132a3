/*
 * Binds the banner item from item_fyyx_banner: a ConstraintLayout root holding an indicator view
 * and a BannerViewPager. inflate builds the view tree and passes it to bind. bind checks both
 * children in a fixed order and either returns a binding with both set or throws naming the first
 * id it could not find.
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

public final class ItemFyyxBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerNormalIndicatorView indicatorView;

  @NonNull
  public final BannerViewPager viewPager;

  private ItemFyyxBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNormalIndicatorView indicatorView, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFyyxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The view is added to it only when
   * attachToParent is true, and always before bind runs.
   */
  @NonNull
  public static ItemFyyxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fyyx_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFyyxBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // indicator_view is looked up before viewpager, so when both are missing the message names
    // indicator_view only.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemFyyxBannerBinding((ConstraintLayout) rootView, indicatorView, viewPager);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
