/*
 * ButterKnife binding that sets AnswerReportGridView's title and grid fields from the given source
 * view and clears them on unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AnswerReportGridView_ViewBinding implements Unbinder {
  private AnswerReportGridView target;

  @UiThread
  public AnswerReportGridView_ViewBinding(AnswerReportGridView target) {
    this(target, target);
  }

  @UiThread
  public AnswerReportGridView_ViewBinding(AnswerReportGridView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The grid must be a GridViewForScrollView in the layout, or this required lookup throws.
    target.mCustomGrid = Utils.findRequiredViewAsType(source, R.id.custom_grid, "field 'mCustomGrid'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerReportGridView target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCustomGrid = null;
  }
}
