/*
 * Wires the two clickable views of the quiz tips popup to its one click handler and removes them
 * again on unbind. The constructor looks up each required view, keeps it in a field and installs a
 * debounced listener that passes on the clicked view. onViewClicked can then tell close from
 * action by id. unbind may run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class QuizTipsPopup_ViewBinding implements Unbinder {
  private QuizTipsPopup target;

  private View ivCloseView;

  private View tvActionView;

  @UiThread
  public QuizTipsPopup_ViewBinding(final QuizTipsPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a finished unbind, so a second call fails at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
