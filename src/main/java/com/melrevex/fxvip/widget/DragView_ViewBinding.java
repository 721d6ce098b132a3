/*
 * Binds the view and view_pager children of a DragView to its fields, with the typed lookup
 * checking that view_pager is a ViewPager. unbind nulls both fields and throws if it is called
 * twice.
 */
package com.melrevex.fxvip.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DragView_ViewBinding implements Unbinder {
  private DragView target;

  @UiThread
  public DragView_ViewBinding(DragView target) {
    this(target, target);
  }

  @UiThread
  public DragView_ViewBinding(DragView target, View source) {
    this.target = target;

    // Stored as a plain View, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DragView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.viewPager = null;
  }
}
