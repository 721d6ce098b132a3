/*
 * Looks up the four views ModifyAddressPopup needs and assigns them to its fields: the dismiss
 * area, the animated container, and the name and address texts. Taps on iv_close and tv_action go
 * to onViewClicked through debounced listeners. unbind nulls those fields and removes both
 * listeners, and it may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ModifyAddressPopup_ViewBinding implements Unbinder {
  private ModifyAddressPopup target;

  private View closeView;

  private View actionView;

  @UiThread
  public ModifyAddressPopup_ViewBinding(final ModifyAddressPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view is not of the given class. A layout
    // change that drops or retypes one of these views therefore fails here rather than later in
    // the popup.
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one rapid double tap cannot trigger two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the popup's fields can still be cleared after this.target is nulled.
    ModifyAddressPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mTvName = null;
    target.mTvAddress = null;

    closeView.setOnClickListener(null);
    closeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
