/*
 * Wires a ReserveFailPopup to the views of its inflated layout and later undoes that wiring. The
 * constructor looks up four required views by id and stores them in the popup's fields. It then
 * attaches click listeners to the forward and close views, and both listeners call onViewClicked
 * with the clicked view. unbind clears those fields and listeners, and it can run only once per
 * binding.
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

public class ReserveFailPopup_ViewBinding implements Unbinder {
  private ReserveFailPopup target;

  /**
   * Kept only so unbind can remove the listener, because the popup itself holds no field for this
   * view.
   */
  private View tvForward;

  private View ivClose;

  @UiThread
  public ReserveFailPopup_ViewBinding(ReserveFailPopup target, View source) {
    this.target = target;

    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_forward, "method 'onViewClicked'");
    tvForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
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
    ReserveFailPopup target = this.target;
    // this.target doubles as the bound flag: nulling it first makes a second unbind throw instead
    // of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mTvContent = null;
    target.mTvTitle = null;

    tvForward.setOnClickListener(null);
    tvForward = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
