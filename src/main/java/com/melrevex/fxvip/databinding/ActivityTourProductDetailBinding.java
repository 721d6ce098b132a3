/*
 * Binds R.layout.activity_tour_product_detail, whose root is a CoordinatorLayout, to 22 typed view
 * references. inflate produces the view tree and then calls bind. bind walks the ids one after
 * another under the root and returns a binding only when all 22 are found. The private constructor
 * stores each reference in a final field, so a binding does not change after bind returns. The
 * first id that cannot be found ends bind with a NullPointerException naming that resource.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.ReceivableCouponView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTourProductDetailBinding implements ViewBinding {
  /**
   * The root's type here is CoordinatorLayout. getRoot returns it with that type, and bind casts
   * the given view to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View couponTabDivider;

  @NonNull
  public final FrameLayout flButtonRoot;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivCityInvisible;

  @NonNull
  public final ImageView ivCityTopGradientBg;

  /**
   * Typed as plain View despite the iv prefix, so ImageView methods need a cast. The same holds
   * for ivIntroductionGradientBg.
   */
  @NonNull
  public final View ivIntroductionBg;

  @NonNull
  public final View ivIntroductionGradientBg;

  @NonNull
  public final ImageView ivQwCustomerFloat;

  @NonNull
  public final RecyclerView rcvTourProductImportantInfo;

  @NonNull
  public final RecyclerView rcvTourProductSku;

  @NonNull
  public final ReceivableCouponView receivableCouponView;

  /**
   * This Space comes from androidx.legacy.widget, so the layout must use that class;
   * android.widget.Space would fail the typed assignment in bind.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTextTop;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvTourProductIntroduction;

  @NonNull
  public final ViewPager2 vpTourProductFeature;

  /**
   * Private, so bind is the only way to get an instance. bind supplies all 23 arguments, the root
   * plus 22 views, once every lookup has succeeded.
   */
  private ActivityTourProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView buttonBuy,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View couponTabDivider,
      @NonNull FrameLayout flButtonRoot, @NonNull ImageView ivCity,
      @NonNull ImageView ivCityInvisible, @NonNull ImageView ivCityTopGradientBg,
      @NonNull View ivIntroductionBg, @NonNull View ivIntroductionGradientBg,
      @NonNull ImageView ivQwCustomerFloat, @NonNull RecyclerView rcvTourProductImportantInfo,
      @NonNull RecyclerView rcvTourProductSku, @NonNull ReceivableCouponView receivableCouponView,
      @NonNull Space spaceBottom, @NonNull Space spaceTextTop, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull NormalTitleBar toolbar,
      @NonNull TextView tvProductTitle, @NonNull TextView tvTourProductIntroduction,
      @NonNull ViewPager2 vpTourProductFeature) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonBuy = buttonBuy;
    this.collapsingToolbar = collapsingToolbar;
    this.couponTabDivider = couponTabDivider;
    this.flButtonRoot = flButtonRoot;
    this.ivCity = ivCity;
    this.ivCityInvisible = ivCityInvisible;
    this.ivCityTopGradientBg = ivCityTopGradientBg;
    this.ivIntroductionBg = ivIntroductionBg;
    this.ivIntroductionGradientBg = ivIntroductionGradientBg;
    this.ivQwCustomerFloat = ivQwCustomerFloat;
    this.rcvTourProductImportantInfo = rcvTourProductImportantInfo;
    this.rcvTourProductSku = rcvTourProductSku;
    this.receivableCouponView = receivableCouponView;
    this.spaceBottom = spaceBottom;
    this.spaceTextTop = spaceTextTop;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvProductTitle = tvProductTitle;
    this.tvTourProductIntroduction = tvTourProductIntroduction;
    this.vpTourProductFeature = vpTourProductFeature;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is not attached, so the caller adds
    // getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters. Attaching then calls addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tour_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Twenty-two lookups run in the order written. Any null breaks out immediately, so later ids
    // are never looked up and the message names only the first missing one.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_buy;
      TextView buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coupon_tab_divider;
      // findChildViewById is generic, and the declared local type decides the cast. Here View
      // accepts any view under coupon_tab_divider, while a typed local such as ImageView fails
      // with a ClassCastException on a mismatched class instead of yielding null.
      View couponTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponTabDivider == null) {
        break missingId;
      }

      id = R.id.fl_button_root;
      FrameLayout flButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (flButtonRoot == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_city_invisible;
      ImageView ivCityInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivCityInvisible == null) {
        break missingId;
      }

      id = R.id.iv_city_top_gradient_bg;
      ImageView ivCityTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCityTopGradientBg == null) {
        break missingId;
      }

      id = R.id.iv_introduction_bg;
      View ivIntroductionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionBg == null) {
        break missingId;
      }

      id = R.id.iv_introduction_gradient_bg;
      View ivIntroductionGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroductionGradientBg == null) {
        break missingId;
      }

      id = R.id.iv_qw_customer_float;
      ImageView ivQwCustomerFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivQwCustomerFloat == null) {
        break missingId;
      }

      id = R.id.rcv_tour_product_important_info;
      RecyclerView rcvTourProductImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvTourProductImportantInfo == null) {
        break missingId;
      }

      id = R.id.rcv_tour_product_sku;
      RecyclerView rcvTourProductSku = ViewBindings.findChildViewById(rootView, id);
      if (rcvTourProductSku == null) {
        break missingId;
      }

      id = R.id.receivable_coupon_view;
      ReceivableCouponView receivableCouponView = ViewBindings.findChildViewById(rootView, id);
      if (receivableCouponView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_text_top;
      Space spaceTextTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTextTop == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_tour_product_introduction;
      TextView tvTourProductIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTourProductIntroduction == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 22 ids were resolved.
      id = R.id.vp_tour_product_feature;
      ViewPager2 vpTourProductFeature = ViewBindings.findChildViewById(rootView, id);
      if (vpTourProductFeature == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed; a different root type
      // throws a ClassCastException here even after every child lookup has succeeded.
      return new ActivityTourProductDetailBinding((CoordinatorLayout) rootView, appbar, buttonBuy,
          collapsingToolbar, couponTabDivider, flButtonRoot, ivCity, ivCityInvisible,
          ivCityTopGradientBg, ivIntroductionBg, ivIntroductionGradientBg, ivQwCustomerFloat,
          rcvTourProductImportantInfo, rcvTourProductSku, receivableCouponView, spaceBottom,
          spaceTextTop, tabContainer, tabLayout, toolbar, tvProductTitle,
          tvTourProductIntroduction, vpTourProductFeature);
    }
    // Reached only after a break, with id still set to the lookup that returned null, so the
    // thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
