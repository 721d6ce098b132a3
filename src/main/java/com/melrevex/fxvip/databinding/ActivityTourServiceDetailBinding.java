/*
 * Gives typed access to the views of the activity_tour_service_detail layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up nine ids in a fixed
 * order, wraps the included detail-info block in its own binding, and builds the instance only
 * when every lookup succeeds. The object then only holds final references into that tree, so it
 * stays valid as long as the tree does.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.service.widget.TourServiceDetailTabLayout;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTourServiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flTabRoot;

  /**
   * Holds a nested binding rather than a plain view, because the detail-info block is an included
   * layout whose own children are resolved by ViewTourServiceDetailInfoBinding.bind.
   */
  @NonNull
  public final ViewTourServiceDetailInfoBinding layoutDetailInfo;

  /**
   * Typed as a CoordinatorLayout even though it is bound from R.id.scroll_view, so callers get the
   * coordinator itself.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  @NonNull
  public final TourServiceDetailTabLayout tabLayout;

  @NonNull
  public final NormalTitleBar toolbar;

  @NonNull
  public final View viewTabBackground;

  @NonNull
  public final ViewPager2 vpProcessRoot;

  private ActivityTourServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flTabRoot, @NonNull ViewTourServiceDetailInfoBinding layoutDetailInfo,
      @NonNull CoordinatorLayout scrollView, @NonNull TourServiceDetailTabLayout tabLayout,
      @NonNull NormalTitleBar toolbar, @NonNull View viewTabBackground,
      @NonNull ViewPager2 vpProcessRoot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.flTabRoot = flTabRoot;
    this.layoutDetailInfo = layoutDetailInfo;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewTabBackground = viewTabBackground;
    this.vpProcessRoot = vpProcessRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout parameters from a container,
    // and the caller must add it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent then only
    // supplies layout parameters, and the explicit addView below does the attaching, so root is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tour_service_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourServiceDetailBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the first view that was not
    // found. For example, if appbar is present but collapsing_toolbar is absent, the exception
    // names collapsing_toolbar.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_tab_root;
      FrameLayout flTabRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTabRoot == null) {
        break missingId;
      }

      id = R.id.layout_detail_info;
      View layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }
      // A view missing inside the included block makes this nested bind throw before scroll_view
      // and the later ids are checked.
      ViewTourServiceDetailInfoBinding binding_layoutDetailInfo = ViewTourServiceDetailInfoBinding.bind(layoutDetailInfo);

      id = R.id.scroll_view;
      CoordinatorLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TourServiceDetailTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_tab_background;
      View viewTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBackground == null) {
        break missingId;
      }

      id = R.id.vp_process_root;
      ViewPager2 vpProcessRoot = ViewBindings.findChildViewById(rootView, id);
      if (vpProcessRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all the lookups have passed.
      return new ActivityTourServiceDetailBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, flTabRoot, binding_layoutDetailInfo, scrollView, tabLayout, toolbar,
          viewTabBackground, vpProcessRoot);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
