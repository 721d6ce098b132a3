/*
 * Wraps the home banner layout: a ConstraintLayout root holding a plain head view, an indicator
 * view and a BannerViewPager. inflate builds the tree and passes it to bind, which resolves the
 * three children in order. bind throws at the first child that cannot be found, so an instance
 * exists only when all three are present.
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

public final class IncludeHomeViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bodyHead;

  @NonNull
  public final BannerNormalIndicatorView indicatorView;

  @NonNull
  public final BannerViewPager viewPager;

  private IncludeHomeViewpagerBinding(@NonNull ConstraintLayout rootView, @NonNull View bodyHead,
      @NonNull BannerNormalIndicatorView indicatorView, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.bodyHead = bodyHead;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the banner standalone, with no parent and therefore no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching to it happens in the separate step that
    // follows.
    View root = inflater.inflate(R.layout.include_home_viewpager, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.body_head;
      // bodyHead is typed only as View, so callers get no more specific type for it.
      View bodyHead = ViewBindings.findChildViewById(rootView, id);
      if (bodyHead == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      BannerNormalIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The id constant is R.id.viewpager, which differs from the field name viewPager; a search
      // for the id must use this spelling.
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; anything else throws
      // ClassCastException.
      return new IncludeHomeViewpagerBinding((ConstraintLayout) rootView, bodyHead, indicatorView,
          viewPager);
    }
    // Reports only the first id that failed. For example, if the indicator and pager are both
    // absent, the message names indicator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
