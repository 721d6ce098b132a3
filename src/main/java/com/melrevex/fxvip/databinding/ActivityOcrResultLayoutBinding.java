/*
 * Holds typed references to the views of the activity_ocr_result_layout layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up seven child views in a fixed order and fails on the first one that is absent.
 * Otherwise it builds the holder, whose root is the CoordinatorLayout returned by getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melrevex.fxvip.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityOcrResultLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to CoordinatorLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final ViewPager viewpager;

  private ActivityOcrResultLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collToolbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivOcr, @NonNull Toolbar toolbar,
      @NonNull TextView tvTakePhoto, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collToolbar = collToolbar;
    this.ivBack = ivBack;
    this.ivOcr = ivOcr;
    this.toolbar = toolbar;
    this.tvTakePhoto = tvTakePhoto;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root in the XML are ignored and
   * nothing is attached.
   */
  @NonNull
  public static ActivityOcrResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ocr_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, with iv_back present but iv_ocr absent, the throw below reports the resource
    // name ending in id/iv_ocr.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coll_toolbar;
      CollapsingToolbarLayout collToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ocr;
      ImageView ivOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivOcr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityOcrResultLayoutBinding((CoordinatorLayout) rootView, appbarLayout,
          collToolbar, ivBack, ivOcr, toolbar, tvTakePhoto, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
