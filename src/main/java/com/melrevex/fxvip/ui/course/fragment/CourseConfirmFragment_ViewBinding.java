/*
 * Binds six views of CourseConfirmFragment from its inflated layout into the fragment's fields: a
 * no-result text, a result container, two hour counters, a teacher list and a view pager. unbind
 * clears them all. The constructor must run first, and unbind may run only once.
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

public class CourseConfirmFragment_ViewBinding implements Unbinder {
  private CourseConfirmFragment target;

  @UiThread
  public CourseConfirmFragment_ViewBinding(CourseConfirmFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, makes the whole bind
    // throw before later fields are set.
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mTvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'mTvTotalHours'", TextView.class);
    target.mTvConfirmedHours = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_hours, "field 'mTvConfirmedHours'", TextView.class);
    // TeacherListView is a widget of this app, so the layout must declare that exact class under
    // this id.
    target.mTeacherListView = Utils.findRequiredViewAsType(source, R.id.tlv_teacherListView, "field 'mTeacherListView'", TeacherListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConfirmFragment target = this.target;
    // The target is read and nulled before the fields are cleared. A repeated unbind therefore
    // always hits this exception rather than touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout. After
    // this, any code in the fragment that uses them must check for null.
    target.mTvNoResult = null;
    target.mLlResult = null;
    target.mTvTotalHours = null;
    target.mTvConfirmedHours = null;
    target.mTeacherListView = null;
    target.mViewPager = null;
  }
}
