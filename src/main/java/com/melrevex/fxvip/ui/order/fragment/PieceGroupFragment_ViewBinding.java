/*
 * Stores the list and refresh layout found by id in a PieceGroupFragment's fields and clears them
 * again on unbind.
 */
package com.melrevex.fxvip.ui.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PieceGroupFragment_ViewBinding implements Unbinder {
  private PieceGroupFragment target;

  /**
   * Each lookup throws, naming the quoted field, when the id is missing or the view has another
   * type.
   */
  @UiThread
  public PieceGroupFragment_ViewBinding(PieceGroupFragment target, View source) {
    this.target = target;

    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Works once: target is nulled first, so a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PieceGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;
    target.mSmartRefresh = null;
  }
}
