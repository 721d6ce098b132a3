/*
 * Binds the coupon list and title views into ReceiveCouponPopup and sends close-icon clicks to its
 * no-argument onViewClicked, which dismisses. The popup's constructor depends on this having run,
 * since setTitleText and showCoupons use the bound fields. unbind clears the two fields and the
 * close listener, and throws if called again.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class ReceiveCouponPopup_ViewBinding implements Unbinder {
  private ReceiveCouponPopup target;

  private View ivCloseView;

  @UiThread
  public ReceiveCouponPopup_ViewBinding(final ReceiveCouponPopup target, View source) {
    this.target = target;

    View view;
    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCouponPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContent = null;
    target.mTvTitle = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
