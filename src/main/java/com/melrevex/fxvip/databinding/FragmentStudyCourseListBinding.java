/*
 * Binds the fragment_study_course_list layout: a network error view, an included no-course layout,
 * a list, a scroll view and a refresh layout. bind looks up each id in order and wraps the
 * included layout's root in its own IncludeNoCourseLayoutBinding, so callers reach the views
 * inside it through noCourseLayout rather than directly. Construction happens only once every
 * lookup has succeeded; otherwise an exception names the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * A nested binding for the included layout, not a view; its root and child views come from that
   * class.
   */
  @NonNull
  public final IncludeNoCourseLayoutBinding noCourseLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentStudyCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView networkErrorView,
      @NonNull IncludeNoCourseLayoutBinding noCourseLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.networkErrorView = networkErrorView;
    this.noCourseLayout = noCourseLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_course_list, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.no_course_layout;
      // The include is found as a plain View because its type is decided by the included layout;
      // the nested bind call below gives typed access to it.
      View noCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCourseLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind surfaces
      // ahead of a missing recyclerView, scroll_view or smart_refresh id.
      IncludeNoCourseLayoutBinding binding_noCourseLayout = IncludeNoCourseLayoutBinding.bind(noCourseLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, into the constructor.
      return new FragmentStudyCourseListBinding((ConstraintLayout) rootView, networkErrorView,
          binding_noCourseLayout, recyclerView, scrollView, smartRefreshLayout);
    }
    // getResourceName turns the id left by the failed lookup into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
