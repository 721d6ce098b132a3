/*
 * Binds a MyBookListFragment to its layout by storing a ListViewForScrollView and a no-result view
 * in its fields; unbind clears both and may run only once.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ListViewForScrollView;

public class MyBookListFragment_ViewBinding implements Unbinder {
  private MyBookListFragment fragment;

  @UiThread
  public MyBookListFragment_ViewBinding(MyBookListFragment fragment, View source) {
    this.fragment = fragment;

    // Unlike the untyped lookup below, this one also fails if the view under this id is not a
    // ListViewForScrollView.
    fragment.mExpandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mExpandList'", ListViewForScrollView.class);
    fragment.mNoResultView = Utils.findRequiredView(source, R.id.no_result, "field 'mNoResultView'");

  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mExpandList = null;
    fragment.mNoResultView = null;

  }
}
