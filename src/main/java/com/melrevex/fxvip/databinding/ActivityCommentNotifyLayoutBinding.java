/*
 * Binds the activity_comment_notify_layout layout under a ConstraintLayout root. It holds a
 * network error view, a RecyclerView, a SmartRefreshLayout, a NormalTitleBar, and an included
 * layout under no_result wrapped in IncludeNoMessageLayoutBinding. inflate hands the new tree to
 * bind. bind resolves network_view, no_result, recyclerView, smart_refresh and toolbar in that
 * order, creating the nested binding as soon as no_result is found. Any missing id stops the chain
 * with a NullPointerException naming it.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommentNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView networkView;

  /**
   * Holds the nested binding built from the no_result view, not that view itself.
   */
  @NonNull
  public final IncludeNoMessageLayoutBinding noResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActivityCommentNotifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView networkView, @NonNull IncludeNoMessageLayoutBinding noResult,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.networkView = networkView;
    this.noResult = noResult;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Attaching is
    // done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentNotifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Typed as View because only its presence is checked here;
      // IncludeNoMessageLayoutBinding.bind wraps it next.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Built before recyclerView, smart_refresh and toolbar are checked, so it is created and
      // then dropped if one of those is missing.
      IncludeNoMessageLayoutBinding binding_noResult = IncludeNoMessageLayoutBinding.bind(noResult);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommentNotifyLayoutBinding((ConstraintLayout) rootView, networkView,
          binding_noResult, recyclerView, smartRefresh, toolbar);
    }
    // For example, if no_result is found but smart_refresh is absent, id holds smart_refresh and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
