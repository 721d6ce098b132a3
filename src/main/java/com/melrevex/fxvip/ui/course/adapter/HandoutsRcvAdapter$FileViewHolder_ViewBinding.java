/*
 * Looks up each view of a file row by id inside the given source view and stores it in the
 * matching field of the FileViewHolder, then nulls those fields again on unbind. Lookups go
 * through ButterKnife's Utils, which fail if a required id is missing or the view has the wrong
 * type.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.progressbar.CircleActionProgressBar;

public class HandoutsRcvAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private HandoutsRcvAdapter.FileViewHolder target;

  @UiThread
  public HandoutsRcvAdapter$FileViewHolder_ViewBinding(HandoutsRcvAdapter.FileViewHolder target,
      View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRuleLine = Utils.findRequiredView(source, R.id.rule_line, "field 'mRuleLine'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", CircleActionProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoutsRcvAdapter.FileViewHolder target = this.target;
    // target doubles as the bound flag: once cleared, any further unbind throws here instead of
    // clearing the holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mTvTitle = null;
    target.mTvMemory = null;
    target.mTvStatus = null;
    target.mRuleLine = null;
    target.mProgressBar = null;
  }
}
