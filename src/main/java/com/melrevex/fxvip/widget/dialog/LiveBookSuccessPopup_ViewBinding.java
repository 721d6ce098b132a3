/*
 * Connects the close and action views of LiveBookSuccessPopup to its onClick when ButterKnife.bind
 * runs, with each wrapped in a DebouncingOnClickListener. unbind detaches both listeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class LiveBookSuccessPopup_ViewBinding implements Unbinder {
  private LiveBookSuccessPopup target;

  /**
   * Kept only so unbind can remove the listener from the close view; actionView below serves the
   * same purpose.
   */
  private View closeView;

  private View actionView;

  @UiThread
  public LiveBookSuccessPopup_ViewBinding(final LiveBookSuccessPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks iv_close. The description text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
