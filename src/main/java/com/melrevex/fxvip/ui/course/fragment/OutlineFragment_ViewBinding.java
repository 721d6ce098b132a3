/*
 * Gives OutlineFragment its RecyclerView from outline_rec and its StickView from stick_view, each
 * looked up inside the root view and checked against its class. unbind clears both fields and
 * cannot be repeated.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.StickView;

public class OutlineFragment_ViewBinding implements Unbinder {
  private OutlineFragment target;

  @UiThread
  public OutlineFragment_ViewBinding(OutlineFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.outline_rec, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickView = Utils.findRequiredViewAsType(source, R.id.stick_view, "field 'mStickView'", StickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutlineFragment target = this.target;
    // A null target means the bindings were already cleared, so the call throws rather than
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStickView = null;
  }
}
