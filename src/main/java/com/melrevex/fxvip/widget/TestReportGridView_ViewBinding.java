/*
 * Assigns the grid, title and subtitle fields of a TestReportGridView from views found under a
 * source view. unbind() clears those fields again and can be called only once.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class TestReportGridView_ViewBinding implements Unbinder {
  private TestReportGridView target;

  @UiThread
  public TestReportGridView_ViewBinding(TestReportGridView target) {
    this(target, target);
  }

  @UiThread
  public TestReportGridView_ViewBinding(TestReportGridView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // mismatch fails at bind time.
    target.mCustomGridView = Utils.findRequiredViewAsType(source, R.id.custom_grid, "field 'mCustomGridView'", GridViewForScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportGridView target = this.target;
    // After the first unbind() the target is null, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomGridView = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
  }
}
