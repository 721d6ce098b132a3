/*
 * Binds the advertisement parent layout, a ConstraintLayout root holding a BannerViewPager, to a
 * typed field. inflate inflates item_fywj_advertisement_parent and passes the root to bind. bind
 * looks up banner_view and fails with its resource name if it is absent.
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
import com.zhpan.bannerview.BannerViewPager;

public final class ItemFywjAdvertisementParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  private ItemFywjAdvertisementParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFywjAdvertisementParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFywjAdvertisementParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fywj_advertisement_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFywjAdvertisementParentBinding bind(@NonNull View rootView) {
    int id = R.id.banner_view;
    BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
    // A null here means no banner_view was found under this root; the numeric ID is turned into
    // its resource name for the message.
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFywjAdvertisementParentBinding((ConstraintLayout) rootView, bannerView);
  }
}
