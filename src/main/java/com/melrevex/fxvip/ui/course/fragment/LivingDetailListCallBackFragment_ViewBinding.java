/*
 * Binds the fragment's rcv_living_list field to the RecyclerView with that id inside the given
 * root view, failing at once if the view is missing or of another class, and clears the field
 * again on unbind.
 */
package com.melrevex.fxvip.ui.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class LivingDetailListCallBackFragment_ViewBinding implements Unbinder {
  private LivingDetailListCallBackFragment target;

  @UiThread
  public LivingDetailListCallBackFragment_ViewBinding(LivingDetailListCallBackFragment target, View source) {
    this.target = target;

    target.rcv_living_list = Utils.findRequiredViewAsType(source, R.id.rcv_living_list, "field 'rcv_living_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingDetailListCallBackFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_living_list = null;
  }
}
