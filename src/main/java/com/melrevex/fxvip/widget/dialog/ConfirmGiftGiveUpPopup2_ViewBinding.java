/*
 * Binds a ConfirmGiftGiveUpPopup2 to its layout. The click_to_dismiss FrameLayout and popup_anim
 * LinearLayout go into the popup's fields, and the two buttons get debounced listeners. unbind may
 * be called once; it nulls both fields and detaches the listeners, and a repeated call throws
 * IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

/**
 * Binds ConfirmGiftGiveUpPopup2. tv_give_up and tv_continue have no target field, and both call
 * onButtonClick, which must tell them apart by id.
 */
public class ConfirmGiftGiveUpPopup2_ViewBinding implements Unbinder {
  private ConfirmGiftGiveUpPopup2 target;

  /**
   * Held only so unbind can remove the listener, since the popup keeps no reference to this
   * button.
   */
  private View viewTvGiveUp;

  private View viewTvContinue;

  @UiThread
  public ConfirmGiftGiveUpPopup2_ViewBinding(final ConfirmGiftGiveUpPopup2 target, View source) {
    this.target = target;

    View view;
    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_give_up, "method 'onButtonClick'");
    viewTvGiveUp = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable runnable
    // has run on the main thread, so a rapid double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onButtonClick'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmGiftGiveUpPopup2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means they run on the local copy.
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;

    viewTvGiveUp.setOnClickListener(null);
    viewTvGiveUp = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
