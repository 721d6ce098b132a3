/*
 * Binds the click_to_dismiss ConstraintLayout and the RecyclerView of a ModifyBitRatePopup into
 * its fields and clears both on unbind; no click listeners are set here.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ModifyBitRatePopup_ViewBinding implements Unbinder {
  private ModifyBitRatePopup target;

  @UiThread
  public ModifyBitRatePopup_ViewBinding(ModifyBitRatePopup target, View source) {
    this.target = target;

    // Throws if click_to_dismiss is missing or is not a ConstraintLayout, so the layout must keep
    // that type.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBitRatePopup target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mRecyclerView = null;
  }
}
