/*
 * ButterKnife binding that wires AnswerSheetGridView's title text and custom grid from the source
 * view and releases both on unbind.
 */
package com.melrevex.fxvip.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AnswerSheetGridView_ViewBinding implements Unbinder {
  private AnswerSheetGridView target;

  @UiThread
  public AnswerSheetGridView_ViewBinding(AnswerSheetGridView target) {
    this(target, target);
  }

  @UiThread
  public AnswerSheetGridView_ViewBinding(AnswerSheetGridView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if custom_grid is missing or is not a GridViewForScrollView, so the layout must keep
    // that type.
    target.mCustomGrid = Utils.findRequiredViewAsType(source, R.id.custom_grid, "field 'mCustomGrid'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetGridView target = this.target;
    // A repeated unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCustomGrid = null;
  }
}
