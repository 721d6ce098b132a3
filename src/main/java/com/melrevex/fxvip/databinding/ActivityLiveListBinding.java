/*
 * Binds the live-list layout. inflate builds the tree, and bind resolves seven children under the
 * root: a head image, the title bar, the live list, a nested scroll view, a refresh layout and two
 * recent-live text views. It then wraps them with the root. The lookups do not check how these
 * views nest in one another, only that each id exists somewhere beneath the root. A missing id
 * makes bind throw, naming the first absent one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final NormalTitleBar normalTitle;

  @NonNull
  public final RecyclerView rcvLive;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvRecentLiveNum;

  @NonNull
  public final TextView tvRecentLiveTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; this is what lets
   * every field be marked NonNull.
   */
  private ActivityLiveListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull NormalTitleBar normalTitle, @NonNull RecyclerView rcvLive,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvRecentLiveNum, @NonNull TextView tvRecentLiveTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.normalTitle = normalTitle;
    this.rcvLive = rcvLive;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvRecentLiveNum = tvRecentLiveNum;
    this.tvRecentLiveTitle = tvRecentLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with parent null and attachToParent false. In that
    // case the root gets no layout params from a parent and is never added to one.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order. The first null leaves id at that view's id and jumps to the
    // throw below.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.normal_title;
      NormalTitleBar normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.rcv_live;
      RecyclerView rcvLive = ViewBindings.findChildViewById(rootView, id);
      if (rcvLive == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The generic return of findChildViewById is unchecked, so a view of another class under
      // smart_refresh fails with ClassCastException on this line.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_recent_live_num;
      TextView tvRecentLiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLiveNum == null) {
        break missingId;
      }

      id = R.id.tv_recent_live_title;
      TextView tvRecentLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLiveTitle == null) {
        break missingId;
      }

      return new ActivityLiveListBinding((ConstraintLayout) rootView, ivHead, normalTitle, rcvLive,
          scrollView, smartRefresh, tvRecentLiveNum, tvRecentLiveTitle);
    }
    // For example, if rcv_live is the only absent id, ivHead and normalTitle are found first, then
    // id stays at rcv_live and the message ends in id/rcv_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
