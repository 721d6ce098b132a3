/*
 * Builds typed references for the activity_announcement_list layout. Both inflate overloads create
 * the view tree and pass its root to bind, so inflating and binding an existing root follow the
 * same lookup and failure rules. bind looks up five child views by id in a fixed order and wraps
 * them, with the LinearLayout root, in one object whose fields are final and set once.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melrevex.fxvip.R;

/**
 * Binds activity_announcement_list: its root and each view with an id. A missing view makes bind throw.
 */
public final class ActivityAnnouncementListBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type narrows the ViewBinding root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar normalTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView tvAnnouncementTop;

  @NonNull
  public final RecyclerView rcvAnnouncementList;

  private ActivityAnnouncementListBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar normalTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollRoot, @NonNull TextView tvAnnouncementTop, @NonNull RecyclerView rcvAnnouncementList) {
    this.rootView = rootView;
    this.normalTitle = normalTitle;
    this.refreshLayout = refreshLayout;
    this.scrollRoot = scrollRoot;
    this.tvAnnouncementTop = tvAnnouncementTop;
    this.rcvAnnouncementList = rcvAnnouncementList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by the next step, so false is used here. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first view not found.
    // The order is normal_title, refresh_layout, scroll_root, tv_announcement_top, then
    // rcv_announcement_list.
    missingId: {
      id = R.id.normal_title;
      NormalTitleBar normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.tv_announcement_top;
      TextView tvAnnouncementTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTop == null) {
        break missingId;
      }

      id = R.id.rcv_announcement_list;
      RecyclerView rcvAnnouncementList = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnnouncementList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAnnouncementListBinding((LinearLayout) rootView, normalTitle, refreshLayout, scrollRoot, tvAnnouncementTop, rcvAnnouncementList);
    }
    // Reached only through a break, and the resource name makes the failing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
