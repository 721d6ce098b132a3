/*
 * Fills five view fields of MyLivingPlanFragment from the root view by id: two TextViews, a
 * LinearLayout, a TeacherListView and a ViewPager. Each lookup checks the class and fails at once
 * if the id is missing or the view does not match. unbind clears the same five fields and may run
 * only once, since it empties the stored target before clearing them.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.TeacherListView;

public class MyLivingPlanFragment_ViewBinding implements Unbinder {
  private MyLivingPlanFragment target;

  @UiThread
  public MyLivingPlanFragment_ViewBinding(MyLivingPlanFragment target, View source) {
    this.target = target;

    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mTvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'mTvTotalHours'", TextView.class);
    // The TeacherListView is looked up and class-checked the same way as the platform views, so
    // the layout must use exactly this custom class under tlv_teacherListView.
    target.mTeacherListView = Utils.findRequiredViewAsType(source, R.id.tlv_teacherListView, "field 'mTeacherListView'", TeacherListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivingPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mTvNoResult = null;
    target.mLlResult = null;
    target.mTvTotalHours = null;
    target.mTeacherListView = null;
    target.mViewPager = null;
  }
}
