/*
 * Connects the DownloadDetailRcvAdapter.ViewHolder fields to views in an inflated row and later
 * releases them. The constructor resolves each id inside the given source view and assigns it to
 * the matching holder field. unbind drops the holder reference and nulls every field, and it may
 * be called only once.
 */
package com.melrevex.fxvip.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class DownloadDetailRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadDetailRcvAdapter.ViewHolder holder;

  @UiThread
  public DownloadDetailRcvAdapter$ViewHolder_ViewBinding(DownloadDetailRcvAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with an exception that names the field when the id is absent or the view
    // has another type, so a layout missing any of these ids cannot be bound.
    holder.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    holder.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    holder.mTvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'mTvMemory'", TextView.class);
    holder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    holder.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    holder.mRuleLine = Utils.findRequiredView(source, R.id.rule_line, "field 'mRuleLine'");
    holder.mLinMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'mLinMain'", LinearLayout.class);
    holder.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDetailRcvAdapter.ViewHolder holder = this.holder;
    // A cleared holder reference marks this binding as already released, so a second unbind call
    // throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvCreateTime = null;
    holder.mCheckBox = null;
    holder.mTvTitle = null;
    holder.mTvCategory = null;
    holder.mTvMemory = null;
    holder.mTvProgress = null;
    holder.tv_scan = null;
    holder.mRuleLine = null;
    holder.mLinMain = null;
    holder.mTvDelete = null;
  }
}
