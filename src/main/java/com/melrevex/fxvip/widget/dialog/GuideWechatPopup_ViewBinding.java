/*
 * Binds GuideWechatPopup's header image and text views and routes clicks on the action and close
 * views to its onClick. unbind removes those listeners and clears the fields.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.common.widget.NiceImageView;
import com.melrevex.fxvip.R;

public class GuideWechatPopup_ViewBinding implements Unbinder {
  private GuideWechatPopup target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvActionView;

  private View ivCloseView;

  @UiThread
  public GuideWechatPopup_ViewBinding(final GuideWechatPopup target, View source) {
    this.target = target;

    View view;
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", NiceImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Throws if the layout has no view with this id; the string names what needed it in the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    tvActionView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share one handler, which switches on v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GuideWechatPopup target = this.target;
    // Guards against a second unbind, since the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvContent = null;

    // Detaching the listeners stops later clicks from reaching the popup once the bindings are
    // cleared.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
