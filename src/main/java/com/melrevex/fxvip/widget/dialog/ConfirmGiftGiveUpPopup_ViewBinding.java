/*
 * Links a ConfirmGiftGiveUpPopup to the views under its content view. tv_content, tv_give_up and
 * tv_continue fill the popup's fields, and both buttons call onViewClicked through debounced
 * listeners; onViewClicked then tells them apart by id. unbind reverses this once and throws if
 * called again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ConfirmGiftGiveUpPopup_ViewBinding implements Unbinder {
  private ConfirmGiftGiveUpPopup target;

  private View viewTvGiveUp;

  private View viewTvContinue;

  @UiThread
  public ConfirmGiftGiveUpPopup_ViewBinding(final ConfirmGiftGiveUpPopup target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The view is fetched once and used for both the field cast and the listener, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'mTvGiveUp' and method 'onViewClicked'");
    target.mTvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'mTvGiveUp'", TextView.class);
    viewTvGiveUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onViewClicked'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    viewTvContinue = view;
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
    ConfirmGiftGiveUpPopup target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvGiveUp = null;
    target.mTvContinue = null;

    // Removing the listeners frees the views from the anonymous listeners that capture the popup.
    viewTvGiveUp.setOnClickListener(null);
    viewTvGiveUp = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
