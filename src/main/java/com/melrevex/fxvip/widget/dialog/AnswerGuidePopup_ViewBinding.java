/*
 * Butter Knife binding for AnswerGuidePopup: it assigns five views from the inflated layout to the
 * popup's fields and routes taps on the confirm button to onButtonClick through a debouncing
 * listener. confirmView keeps that button so unbind can detach its listener after the fields are
 * nulled. unbind may run only once; a second call throws IllegalStateException.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class AnswerGuidePopup_ViewBinding implements Unbinder {
  private AnswerGuidePopup target;

  private View confirmView;

  @UiThread
  public AnswerGuidePopup_ViewBinding(final AnswerGuidePopup target, View source) {
    this.target = target;

    target.mClickToDismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'mClickToDismiss'", FrameLayout.class);
    target.mPopupAnim = Utils.findRequiredViewAsType(source, R.id.popup_anim, "field 'mPopupAnim'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The tv_title id is bound to the field mTvTip; id and field names differ, so both must be
    // kept in mind when the layout changes.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTip'", TextView.class);
    View view;
    // Lookup and cast are split so the same View fills mTvConfirm and takes the listener; a
    // missing id or a view of another type throws.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onButtonClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The popup's own onButtonClick gets the clicked view.
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerGuidePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClickToDismiss = null;
    target.mPopupAnim = null;
    target.mIvBg = null;
    target.mTvTip = null;
    target.mTvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
