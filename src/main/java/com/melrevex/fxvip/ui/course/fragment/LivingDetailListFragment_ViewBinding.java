/*
 * Binds the fragment's rcv_living_list field to the RecyclerView with that id inside the root
 * view, failing if it is absent or of another class, and nulls the field again on unbind.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class LivingDetailListFragment_ViewBinding implements Unbinder {
  private LivingDetailListFragment target;

  @UiThread
  public LivingDetailListFragment_ViewBinding(LivingDetailListFragment target, View source) {
    this.target = target;

    target.rcv_living_list = Utils.findRequiredViewAsType(source, R.id.rcv_living_list, "field 'rcv_living_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingDetailListFragment target = this.target;
    // Throws on a second unbind, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_living_list = null;
  }
}
