/*
 * Binds AnalyzeTestActivity's pager and title bar from its view tree and clears them again on
 * unbind.
 */
package com.melrevex.fxvip.ui.exercise.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;

public class AnalyzeTestActivity_ViewBinding implements Unbinder {
  private AnalyzeTestActivity target;

  @UiThread
  public AnalyzeTestActivity_ViewBinding(AnalyzeTestActivity target) {
    // The window's decor view is used as the root, so setContentView must have been called before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyzeTestActivity_ViewBinding(AnalyzeTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // field name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNormalTitleBar = Utils.findRequiredViewAsType(source, R.id.con_toolbar, "field 'mNormalTitleBar'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzeTestActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNormalTitleBar = null;
  }
}
