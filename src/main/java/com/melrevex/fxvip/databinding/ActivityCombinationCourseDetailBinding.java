/*
 * Gives typed access to the views of the activity_combination_course_detail layout, whose root is
 * a CoordinatorLayout. inflate builds the tree and passes its root to bind, which finds twelve
 * children by ID in a fixed order. One of them is an included sub-layout: its view is handed to
 * ItemCombinationFakeTabBinding.bind, and the resulting nested binding is stored instead of the
 * view. bind either returns a binding holding every child or throws an exception naming the first
 * ID not found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.CombinationCourseTopTab;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCombinationCourseDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divideLine;

  /**
   * Holds a nested binding rather than a view; its inner views are reached through this object,
   * and its root is the child found under include_fake_tab.
   */
  @NonNull
  public final ItemCombinationFakeTabBinding includeFakeTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftHintTriangle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopRoot;

  @NonNull
  public final CombinationCourseTopTab topTab;

  @NonNull
  public final TextView tvFakeBuy;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final NoScrollViewPager vpContainer;

  private ActivityCombinationCourseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View divideLine,
      @NonNull ItemCombinationFakeTabBinding includeFakeTab, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftHintTriangle, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTopRoot,
      @NonNull CombinationCourseTopTab topTab, @NonNull TextView tvFakeBuy,
      @NonNull TextView tvToolbarTitle, @NonNull NoScrollViewPager vpContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.divideLine = divideLine;
    this.includeFakeTab = includeFakeTab;
    this.ivBack = ivBack;
    this.ivLeftHintTriangle = ivLeftHintTriangle;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llTopRoot = llTopRoot;
    this.topTab = topTab;
    this.tvFakeBuy = tvFakeBuy;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombinationCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinationCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root itself; parent only supplies
    // layout parameters, and it is attached afterwards when requested.
    View root = inflater.inflate(R.layout.activity_combination_course_detail, parent, false);
    // Passing true with a null parent reaches addView on null, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombinationCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.include_fake_tab;
      // The included layout's root is first found as a plain View; a null result breaks out of the
      // block like any other missing child.
      View includeFakeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeFakeTab == null) {
        break missingId;
      }
      // Binds the included view before the remaining lookups run. Nothing here catches an
      // exception thrown by that nested bind, so such an exception propagates out of this method
      // ahead of any later missing-view error.
      ItemCombinationFakeTabBinding binding_includeFakeTab = ItemCombinationFakeTabBinding.bind(includeFakeTab);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_hint_triangle;
      ImageView ivLeftHintTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHintTriangle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      LinearLayout llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }

      id = R.id.top_tab;
      CombinationCourseTopTab topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_fake_buy;
      TextView tvFakeBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeBuy == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_container;
      NoScrollViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only once every child and the nested binding are in
      // hand; a root of another type fails here with a ClassCastException.
      return new ActivityCombinationCourseDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          divideLine, binding_includeFakeTab, ivBack, ivLeftHintTriangle, ivShare, llBottom,
          llTopRoot, topTab, tvFakeBuy, tvToolbarTitle, vpContainer);
    }
    // Resolves the numeric ID to its resource name, so the thrown message names the first view the
    // lookups could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
