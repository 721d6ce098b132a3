/*
 * Binds InputAddressPopup's dismiss-area and animated-container fields, and routes clicks on its
 * close and action views to onViewClicked. Neither clickable view is stored on the popup; each is
 * kept here only so unbind can detach its listener.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class InputAddressPopup_ViewBinding implements Unbinder {
  private InputAddressPopup target;

  private View ivCloseView;

  private View tvActionView;

  @UiThread
  public InputAddressPopup_ViewBinding(final InputAddressPopup target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks these ids or they have another type.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    // The close view only gets a click handler, so it is kept in ivCloseView just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the action view does not
    // open the address screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The action view is wired to the same handler, which tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InputAddressPopup target = this.target;
    // A second unbind throws instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getAnimationView and getClickToDismissView return null.
    target.mClickToDismiss = null;
    target.mPopupAnim = null;

    // Removing the listeners means taps after unbind no longer reach the popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
