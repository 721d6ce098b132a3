/*
 * Binds R.layout.activity_system_notify_layout to typed fields for nine child views, one of which
 * is itself a binding for an included layout. inflate builds the view tree without attaching it,
 * can add it to the parent, and then passes the root to bind. bind looks up each id in a fixed
 * order under the root and stops at the first one that is not found. When all are found, the
 * private constructor stores the references in final fields and getRoot hands back the root as a
 * ConstraintLayout; otherwise bind throws a NullPointerException carrying the resource name of the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySystemNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView networkView;

  /**
   * Holds a binding object rather than a plain view, so callers reach the included layout's
   * children through that binding's own fields.
   */
  @NonNull
  public final IncludeNoMessageLayoutBinding noResult;

  @NonNull
  public final ConstraintLayout notificationBanner;

  @NonNull
  public final TextView notificationSettingAction;

  @NonNull
  public final ImageView notificationSettingArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActivitySystemNotifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView networkView, @NonNull IncludeNoMessageLayoutBinding noResult,
      @NonNull ConstraintLayout notificationBanner, @NonNull TextView notificationSettingAction,
      @NonNull ImageView notificationSettingArrow, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabLayout,
      @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.networkView = networkView;
    this.noResult = noResult;
    this.notificationBanner = notificationBanner;
    this.notificationSettingAction = notificationSettingAction;
    this.notificationSettingArrow = notificationSettingArrow;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and parent is used only for layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_system_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNotifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // The lookups run in the order written, so when several ids are missing, the message names
    // whichever comes first in this sequence.
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.no_result;
      // The include is first found as a plain View and checked for null like every other id,
      // before it is wrapped in its own binding.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // IncludeNoMessageLayoutBinding.bind receives the found view as its root. It runs here,
      // before the remaining lookups, so it is called even when a later id in this method turns
      // out to be missing.
      IncludeNoMessageLayoutBinding binding_noResult = IncludeNoMessageLayoutBinding.bind(noResult);

      id = R.id.notification_banner;
      ConstraintLayout notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.notification_setting_action;
      TextView notificationSettingAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingAction == null) {
        break missingId;
      }

      id = R.id.notification_setting_arrow;
      ImageView notificationSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingArrow == null) {
        break missingId;
      }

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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySystemNotifyLayoutBinding((ConstraintLayout) rootView, networkView,
          binding_noResult, notificationBanner, notificationSettingAction,
          notificationSettingArrow, recyclerView, smartRefresh, tabLayout, toolbar);
    }
    // Reached only through a break. id still holds the last value assigned, which is the id whose
    // lookup returned null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
