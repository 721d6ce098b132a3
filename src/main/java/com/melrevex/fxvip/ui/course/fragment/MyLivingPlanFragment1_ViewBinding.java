/*
 * Gives MyLivingPlanFragment1 its two views: the constructor finds a TextView and an
 * ExpandableListView by id inside the root view, and unbind sets both fields back to null. Each
 * lookup fails at once if its id is missing or the view has another class.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class MyLivingPlanFragment1_ViewBinding implements Unbinder {
  private MyLivingPlanFragment1 target;

  @UiThread
  public MyLivingPlanFragment1_ViewBinding(MyLivingPlanFragment1 target, View source) {
    this.target = target;

    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mElvCourse = Utils.findRequiredViewAsType(source, R.id.elv_course, "field 'mElvCourse'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivingPlanFragment1 target = this.target;
    // The binding drops its own target reference before clearing the fields, so any later unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoResult = null;
    target.mElvCourse = null;
  }
}
