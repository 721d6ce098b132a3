/*
 * Binds the activity_series_live_detail layout, whose root is a CoordinatorLayout, to fifteen
 * required children. These cover the app bar, collapsing toolbar, title row, tabs and pager.
 * inflate loads the layout unattached, can add it to a parent, and calls bind. bind checks each id
 * in field order and either returns a fully populated binding through the private constructor or
 * throws an exception naming the first absent id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melrevex.fxvip.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySeriesLiveDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAppBar;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSeriesShare;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvHederOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBarOrder;

  @NonNull
  public final ViewPager vpPager;

  private ActivitySeriesLiveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAppBar, @NonNull CollapsingToolbarLayout collToolbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivSeriesShare,
      @NonNull LinearLayout rlTitle, @NonNull SlidingTabLayout tabs, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvHederOrder, @NonNull TextView tvName,
      @NonNull TextView tvOrderCount, @NonNull TextView tvTitle, @NonNull TextView tvTitleBarOrder,
      @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ablAppBar = ablAppBar;
    this.collToolbar = collToolbar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSeriesShare = ivSeriesShare;
    this.rlTitle = rlTitle;
    this.tabs = tabs;
    this.tbToolbar = tbToolbar;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHederOrder = tvHederOrder;
    this.tvName = tvName;
    this.tvOrderCount = tvOrderCount;
    this.tvTitle = tvTitle;
    this.tvTitleBarOrder = tvTitleBarOrder;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is done just below.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_series_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesLiveDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the throw below.
    int id;
    // Lookups follow field order, and every failed check breaks to the shared exit below the
    // block. Because id is set just before each lookup, the failing id survives the break.
    missingId: {
      id = R.id.ablAppBar;
      AppBarLayout ablAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ablAppBar == null) {
        break missingId;
      }

      id = R.id.coll_toolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_series_share;
      ImageView ivSeriesShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesShare == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      // The generic lookup returns whatever view has this id, and assigning it to a LinearLayout
      // casts it. A different element type under rlTitle therefore throws ClassCastException here
      // instead of reaching the null check.
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      // Bound as the AndroidX Toolbar class. A layout element of the platform Toolbar class under
      // this id would fail the cast on assignment.
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_heder_order;
      TextView tvHederOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHederOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_order;
      TextView tvTitleBarOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarOrder == null) {
        break missingId;
      }

      id = R.id.vpPager;
      // vpPager is the last lookup, so reaching the return below means all fifteen views were
      // found.
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout requires the layout's root element to be one. Otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new ActivitySeriesLiveDetailBinding((CoordinatorLayout) rootView, ablAppBar,
          collToolbar, ivBack, ivBg, ivSeriesShare, rlTitle, tabs, tbToolbar, tvHeaderTitle,
          tvHederOrder, tvName, tvOrderCount, tvTitle, tvTitleBarOrder, vpPager);
    }
    // Reached only by a break. For example, if ivBack is absent, id is still R.id.ivBack at the
    // break, and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
