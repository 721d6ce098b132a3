/*
 * Binds the layout R.layout.activity_fywj_search, rooted in a LinearLayout, to eight typed fields:
 * three TabLayouts, a RecyclerView, a SmartRefreshLayout, and text, image and container views.
 * inflate creates the tree detached and passes it to bind. bind finds each id in order and throws
 * a NullPointerException naming the first one that is absent. A returned binding therefore has
 * every field non-null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFywjSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout mainTab;

  /**
   * Bound from rv_root, not from an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout secondaryTab;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tertiaryTab;

  /**
   * Private constructor; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityFywjSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout searchLayout, @NonNull TabLayout mainTab,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout secondaryTab,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tertiaryTab) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.arrowIcon = arrowIcon;
    this.searchLayout = searchLayout;
    this.mainTab = mainTab;
    this.recyclerView = recyclerView;
    this.secondaryTab = secondaryTab;
    this.smartRefresh = smartRefresh;
    this.tertiaryTab = tertiaryTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFywjSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFywjSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind's input the layout
    // root; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_fywj_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFywjSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.main_tab;
      TabLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.rv_root;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondary_tab;
      TabLayout secondaryTab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTab == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tertiary_tab;
      TabLayout tertiaryTab = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTab == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view; a root of another type throws
      // ClassCastException here.
      return new ActivityFywjSearchBinding((LinearLayout) rootView, contentText, arrowIcon, searchLayout,
          mainTab, recyclerView, secondaryTab, smartRefresh, tertiaryTab);
    }
    // If tertiary_tab is missing from the layout, the message is "Missing required view with ID: "
    // followed by the resource name ending in id/tertiary_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
