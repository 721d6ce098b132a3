/*
 * Fills SystemNotificationActivity's list, refresh layout and empty-result view from the layout by
 * id, and unbind() sets them back to null. No click listeners are attached, so there is nothing to
 * detach and no view is kept here besides the target.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no type check, so a view of any type with id no_result is
    // accepted.
    target.mNoResult = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNoResult = null;
  }
}
