/*
 * Finds the activity's pull-to-refresh layout, list, empty-result view and go-home text view under
 * a root view and stores them in its fields, and unbind() later nulls each of them. The
 * one-argument constructor searches the window's decor view, and unbind() may run only once.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverTimeCourseActivity_ViewBinding implements Unbinder {
  private OverTimeCourseActivity activity;

  @UiThread
  public OverTimeCourseActivity_ViewBinding(OverTimeCourseActivity activity) {
    // Delegates with the decor view as root, which holds the layout once the activity's content
    // view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OverTimeCourseActivity_ViewBinding(OverTimeCourseActivity activity, View source) {
    this.activity = activity;
    activity.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain View with no type check, so any view carrying this id is accepted.
    activity.mNoResultView = Utils.findRequiredView(source, R.id.con_result, "field 'mNoResultView'");
    activity.tv_go_home = Utils.findRequiredViewAsType(source, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverTimeCourseActivity target = this.activity;
    // A second unbind throws because the first call already nulled the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.mNoResultView = null;
    target.tv_go_home = null;
  }
}
