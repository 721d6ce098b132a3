/*
 * Inflates or wraps the fra_my_order layout and exposes its content RecyclerView and its
 * SmartRefreshLayout as fields. Both inflate overloads end in bind. bind needs a FrameLayout root
 * and throws a NullPointerException naming the first required ID it cannot find below that root.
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

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FraMyOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FraMyOrderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcvContent,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The caller gets a detached root from getRoot() and
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fra_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. A null result breaks out of the block, which skips construction
    // and falls through to the throw with id still set to the missing view. If both views are
    // absent, rcv_content is reported because it is checked first.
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

      return new FraMyOrderBinding((FrameLayout) rootView, rcvContent, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
