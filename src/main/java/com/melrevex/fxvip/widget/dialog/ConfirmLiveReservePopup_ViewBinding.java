/*
 * Sets the two layout fields of a ConfirmLiveReservePopup from its view tree and clears them in
 * unbind. No listeners are involved.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ConfirmLiveReservePopup_ViewBinding implements Unbinder {
  private ConfirmLiveReservePopup target;

  @UiThread
  public ConfirmLiveReservePopup_ViewBinding(ConfirmLiveReservePopup target, View source) {
    this.target = target;

    // Throws IllegalStateException if click_to_dismiss is absent or not a FrameLayout, so the
    // layout must match these types.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLiveReservePopup target = this.target;
    // Guards against a second unbind; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
  }
}
