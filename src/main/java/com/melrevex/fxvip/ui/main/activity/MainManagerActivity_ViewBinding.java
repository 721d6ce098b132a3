/*
 * Connects MainManagerActivity's view pager and bottom navigation fields to the views with
 * matching ids under a root view, and sets both to null on unbind. The one-argument constructor
 * uses the window's decor view as that root. Each lookup throws if its id is missing or the view
 * has another type, so the layout must contain both.
 */
package com.melrevex.fxvip.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.common.commonwidget.NoScrollViewPager;
import com.melrevex.fxvip.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainManagerActivity_ViewBinding implements Unbinder {
  private MainManagerActivity target;

  @UiThread
  public MainManagerActivity_ViewBinding(MainManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainManagerActivity_ViewBinding(MainManagerActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above instead of
    // running again.
    this.target = null;

    target.mViewpager = null;
    target.mNavigation = null;
  }
}
