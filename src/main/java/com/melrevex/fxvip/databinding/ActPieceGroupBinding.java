/*
 * Wraps the act_piece_group layout, whose root is a CoordinatorLayout, and exposes its
 * CommonTabLayout and ViewPager through public fields. Both inflate paths end in bind, which
 * requires both IDs, tabs then view_pager, to resolve before building the binding. A missing ID is
 * reported by its resource name in a NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.melrevex.fxvip.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_piece_group} 布局文件
 */
public final class ActPieceGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the flyco CommonTabLayout, not Material's TabLayout, so the view declared under tabs
   * in the XML must be of this class.
   */
  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActPieceGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull CommonTabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPieceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPieceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides LayoutParams; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.act_piece_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPieceGroupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tabs;
      CommonTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only valid when the bound view is this layout's CoordinatorLayout root, otherwise
      // ClassCastException.
      return new ActPieceGroupBinding((CoordinatorLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
