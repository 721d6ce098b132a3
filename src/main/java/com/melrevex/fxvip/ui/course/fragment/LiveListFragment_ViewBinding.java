/*
 * Connects LiveListFragment to its layout: the constructor finds four views by id inside the given
 * root view and stores them in the fragment's fields. unbind later sets those same fields back to
 * null so the fragment stops holding the views. The constructor must run on the UI thread after
 * the layout exists, and unbind may run only once.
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

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  @UiThread
  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    target.mRecyclerTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRecyclerTop'", RecyclerView.class);
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // Unlike the three lookups above, this one does no class check, so the field receives the view
    // as a plain View.
    target.mTvNoResult = Utils.findRequiredView(source, R.id.tv_no_result, "field 'mTvNoResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListFragment target = this.target;
    // Copies the target into a local first so that the binding can drop its own reference before
    // clearing the fields; a second unbind then finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTop = null;
    target.mRecyclerContent = null;
    target.mSmartRefresh = null;
    target.mTvNoResult = null;
  }
}
