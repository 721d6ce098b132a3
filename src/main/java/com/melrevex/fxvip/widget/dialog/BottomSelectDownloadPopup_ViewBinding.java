/*
 * Binds BottomSelectDownloadPopup's close icon, three radio buttons and confirm text view with
 * ButterKnife, and clears them again in unbind(). Only the close icon gets a listener here: a
 * debouncing one that calls onViewClicked() to dismiss the popup. The radio buttons and the
 * confirm view get their listeners in the popup's own initListeners.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class BottomSelectDownloadPopup_ViewBinding implements Unbinder {
  private BottomSelectDownloadPopup target;

  private View closeView;

  @UiThread
  public BottomSelectDownloadPopup_ViewBinding(BottomSelectDownloadPopup target, View source) {
    this.target = target;

    View view;
    // The lookup throws if iv_dialog_close is missing from source, and the lookups below do the
    // same for their ids.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_dialog_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rb_360 = Utils.findRequiredViewAsType(source, R.id.rb_360, "field 'rb_360'", RadioButton.class);
    target.rb_720 = Utils.findRequiredViewAsType(source, R.id.rb_720, "field 'rb_720'", RadioButton.class);
    target.rb_1080 = Utils.findRequiredViewAsType(source, R.id.rb_1080, "field 'rb_1080'", RadioButton.class);
    target.tv_save_or_down = Utils.findRequiredViewAsType(source, R.id.tv_save_or_down, "field 'tv_save_or_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() finds the target already null and throws. The local copy lets the target's
    // fields be cleared after this.target is reset.
    BottomSelectDownloadPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.rb_360 = null;
    target.rb_720 = null;
    target.rb_1080 = null;
    target.tv_save_or_down = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
