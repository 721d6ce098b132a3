/*
 * Binds ExpressNotificationActivity's list, refresh layout and no-result view with Butter Knife,
 * matching its @BindView fields. The constructor looks each one up in the given root, and unbind
 * clears them once. No listeners are set, so unbind has nothing to detach.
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

public class ExpressNotificationActivity_ViewBinding implements Unbinder {
  private ExpressNotificationActivity target;

  @UiThread
  public ExpressNotificationActivity_ViewBinding(ExpressNotificationActivity target) {
    // The decor view is the search root, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressNotificationActivity_ViewBinding(ExpressNotificationActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNoResult = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressNotificationActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNoResult = null;
  }
}
