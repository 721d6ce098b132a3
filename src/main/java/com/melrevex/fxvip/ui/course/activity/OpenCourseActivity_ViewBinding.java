/*
 * Binds the activity's title bar, tab layout and view pager to views found under a root view, and
 * unbind() clears those fields and the activity reference so each binding can be released only
 * once.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.tabs.TabLayout;

public class OpenCourseActivity_ViewBinding implements Unbinder {
  private OpenCourseActivity activity;

  @UiThread
  public OpenCourseActivity_ViewBinding(OpenCourseActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OpenCourseActivity_ViewBinding(OpenCourseActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws when the id is absent or the view is not of the given class, and the
    // quoted field name goes into that error message.
    activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", NormalTitleBar.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseActivity target = this.activity;
    // A null reference means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
