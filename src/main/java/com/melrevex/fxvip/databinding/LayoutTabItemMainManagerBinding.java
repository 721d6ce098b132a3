/*
 * Binds one main tab item from layout_tab_item_main_manager to five typed child views and its
 * ConstraintLayout root. inflate creates the item, and bind resolves the ids in a fixed order. A
 * returned binding always has every field set, and since the fields are final it cannot be rebound
 * later.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTabItemMainManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material library's ShapeableImageView, so the view under iv_dot must be that
   * class or the cast in bind fails.
   */
  @NonNull
  public final ShapeableImageView ivDot;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final TextView tvTab;

  private LayoutTabItemMainManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDot, @NonNull ImageView ivHot, @NonNull ImageView ivTab,
      @NonNull RelativeLayout llTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivHot = ivHot;
    this.ivTab = ivTab;
    this.llTab = llTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemMainManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemMainManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the right layout params. addView then
    // attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_item_main_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemMainManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run iv_dot, iv_hot, iv_tab, ll_tab, tv_tab. With iv_dot and iv_hot present but
    // iv_tab absent, the block exits with id at iv_tab and the error names that entry.
    missingId: {
      id = R.id.iv_dot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot; other root types fail on this cast.
      return new LayoutTabItemMainManagerBinding((ConstraintLayout) rootView, ivDot, ivHot, ivTab,
          llTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
