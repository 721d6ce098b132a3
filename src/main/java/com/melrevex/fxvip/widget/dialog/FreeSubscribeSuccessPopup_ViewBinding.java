/*
 * Binds a FreeSubscribeSuccessPopup by attaching click listeners to its close icon and action
 * view, both forwarding to the popup's onClick; no popup fields are filled. The two views are held
 * here so that unbind can remove their listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class FreeSubscribeSuccessPopup_ViewBinding implements Unbinder {
  private FreeSubscribeSuccessPopup target;

  private View closeView;

  private View actionView;

  @UiThread
  public FreeSubscribeSuccessPopup_ViewBinding(FreeSubscribeSuccessPopup target, View source) {
    this.target = target;

    View view;
    // The view is required, so a missing id makes Utils throw with this description.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The action view also forwards to onClick, which dismisses for this id just as it does for
    // the close icon.
    view = Utils.findRequiredView(source, R.id.fm_action, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
