/*
 * Binds a SuperMatchView's expand row, expand label, list and tip fields to views found under a
 * source view, and sends clicks on the expand row to the view's onViewClicked. unbind() nulls
 * those fields and removes the click listener, and it can run only once for each binding.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class SuperMatchView_ViewBinding implements Unbinder {
  private SuperMatchView target;

  /**
   * Kept apart from the target so unbind() can still remove the click listener after it has
   * cleared the target reference.
   */
  private View llExpandView;

  @UiThread
  public SuperMatchView_ViewBinding(SuperMatchView target) {
    this(target, target);
  }

  @UiThread
  public SuperMatchView_ViewBinding(final SuperMatchView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and the message names both the field and the
    // handler that depend on it.
    View view = Utils.findRequiredView(source, R.id.ll_expand, "field 'mExpandRootView' and method 'onViewClicked'");
    target.mExpandRootView = view;
    llExpandView = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMatchView target = this.target;
    // The first unbind() sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandRootView = null;
    target.mTvExpand = null;
    target.mRecyclerView = null;
    target.mTvTip = null;

    llExpandView.setOnClickListener(null);
    llExpandView = null;
  }
}
