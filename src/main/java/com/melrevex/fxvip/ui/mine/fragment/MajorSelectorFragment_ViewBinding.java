/*
 * Binds a MajorSelectorFragment to its layout by storing three RecyclerViews, lvl0 to lvl2, in its
 * fields; unbind clears them and may run only once.
 */
package com.melrevex.fxvip.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class MajorSelectorFragment_ViewBinding implements Unbinder {

  private MajorSelectorFragment fragment;

  @UiThread
  public MajorSelectorFragment_ViewBinding(MajorSelectorFragment fragment, View source) {
    this.fragment = fragment;


    // Each lookup throws IllegalStateException when the id is missing or the view is not a
    // RecyclerView.
    fragment.rcvLvl0 = Utils.findRequiredViewAsType(source, R.id.rcv_lvl0, "field 'rcvLvl0'", RecyclerView.class);
    fragment.rcvLvl1 = Utils.findRequiredViewAsType(source, R.id.rcv_lvl1, "field 'rcvLvl1'", RecyclerView.class);
    fragment.rcvLvl2 = Utils.findRequiredViewAsType(source, R.id.rcv_lvl2, "field 'rcvLvl2'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {

    MajorSelectorFragment fragment = this.fragment;
    // Calling unbind a second time throws, because the first call nulled fragment.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;


    fragment.rcvLvl0 = null;
    fragment.rcvLvl1 = null;
    fragment.rcvLvl2 = null;
  }
}
