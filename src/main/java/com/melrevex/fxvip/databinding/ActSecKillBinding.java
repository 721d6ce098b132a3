/*
 * Binds the act_sec_kill layout, exposing a RecyclerView, a SmartRefreshLayout and a
 * NormalTitleBar under a LinearLayout root. The constructor is private, so instances come only
 * from inflate or bind. inflate ends by calling bind, so both paths run the same lookups. bind
 * checks rcv_content, smart_refresh and toolbar in that order and stops at the first one that is
 * absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActSecKillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActSecKillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSecKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true the view is
    // added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_sec_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSecKillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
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

      // Reached only after all three lookups returned non-null, so every field of the new binding
      // is set.
      return new ActSecKillBinding((LinearLayout) rootView, rcvContent, smartRefresh, toolbar);
    }
    // The name is resolved only on failure, turning the stored id into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
