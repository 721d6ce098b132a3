/*
 * Exposes the act_sail_record layout, a FrameLayout root, through fields for a NetworkErrorView, a
 * RecyclerView and a NormalTitleBar. Both inflate overloads end in bind. bind looks up
 * network_view, rcv_content and toolbar in that order, and builds the binding only when every one
 * is found. The first ID that fails to resolve is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.common.widget.NetworkErrorView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，对应 {@link com.melrevex.fxvip.R.layout#act_sail_record} 布局文件
 */
public final class ActSailRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from the shared common widget package rather than this module's own widgets, unlike the
   * title bar.
   */
  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final NormalTitleBar toolbar;

  private ActSailRecordBinding(@NonNull FrameLayout rootView, @NonNull NetworkErrorView networkView,
      @NonNull RecyclerView contentRecycler, @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.networkView = networkView;
    this.contentRecycler = contentRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root is unattached and its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, which keeps the returned view
    // equal to the layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_sail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSailRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Any break skips the constructor with id set to the lookup that failed. For example, a
    // missing rcv_content leaves id as R.id.rcv_content, and toolbar is never searched.
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes rootView is the FrameLayout at the top of act_sail_record; another root
      // type throws ClassCastException.
      return new ActSailRecordBinding((FrameLayout) rootView, networkView, contentRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
