/*
 * Binds the item_home_recommendation_group_parent layout, whose ConstraintLayout root holds a
 * BannerViewPager, a BannerNormalIndicatorView and a title TextView. Both inflate overloads pass
 * the inflated root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding holding all three references or throws, naming the first id it could not find, so
 * callers never receive a partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.BannerNormalIndicatorView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeRecommendationGroupParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final BannerNormalIndicatorView indicatorView;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeRecommendationGroupParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull BannerNormalIndicatorView indicatorView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorView = indicatorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendationGroupParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendationGroupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root's layout attributes, yet returns the root itself rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_home_recommendation_group_parent, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the one-argument overload always passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendationGroupParentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds exactly the id that
      // failed; for example, if banner is found but indicator_view is not, the message names
      // R.id.indicator_view.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      BannerNormalIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemHomeRecommendationGroupParentBinding((ConstraintLayout) rootView, banner,
          indicatorView, tvTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
