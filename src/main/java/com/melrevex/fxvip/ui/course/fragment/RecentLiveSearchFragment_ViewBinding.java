/*
 * Binds the search fragment's list and refresh layout to their fields by resource id and nulls
 * them on unbind. A missing or mistyped view throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentLiveSearchFragment_ViewBinding implements Unbinder {
  private RecentLiveSearchFragment target;

  @UiThread
  public RecentLiveSearchFragment_ViewBinding(RecentLiveSearchFragment target, View source) {
    this.target = target;

    target.rcv_search_recent = Utils.findRequiredViewAsType(source, R.id.rcv_search_recent, "field 'rcv_search_recent'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentLiveSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    // Releases the views so the fragment no longer holds them.
    target.rcv_search_recent = null;
    target.smart_refresh = null;
  }
}
