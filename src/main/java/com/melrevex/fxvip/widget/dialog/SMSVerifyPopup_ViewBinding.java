/*
 * Connects an SMSVerifyPopup to its layout by finding seven views by id and assigning them to
 * popup fields. Four of them (close, phone clear, captcha and confirm) also get click listeners,
 * and all four route to the single onClick(View), which has to tell them apart by id. Every lookup
 * is required, so a missing id or a view of the wrong class throws during construction and leaves
 * the popup partly bound. unbind reverses every assignment and listener once, and the private View
 * fields exist only so those listeners can be removed.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.PhoneEditText;

public class SMSVerifyPopup_ViewBinding implements Unbinder {
  private SMSVerifyPopup target;

  private View ivClose;

  private View ivPhoneClear;

  private View tvCaptcha;

  private View tvConfirm;

  @UiThread
  public SMSVerifyPopup_ViewBinding(SMSVerifyPopup target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message shows which
    // bindings needed this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    // castView narrows the view already found instead of looking it up again, so mIvClose and the
    // listener share one instance.
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The typed lookup fails unless the view under et_username is a PhoneEditText or a subclass of
    // it.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onClick'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    ivPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'mTvCaptcha' and method 'onClick'");
    target.mTvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'mTvCaptcha'", TextView.class);
    tvCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSVerifyPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mEtUsername = null;
    target.mIvPhoneClear = null;
    target.mEtCaptcha = null;
    target.mTvCaptcha = null;
    target.mTvConfirm = null;
    target.mTvTip = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer keep the popup reachable.
    ivClose.setOnClickListener(null);
    ivClose = null;
    ivPhoneClear.setOnClickListener(null);
    ivPhoneClear = null;
    tvCaptcha.setOnClickListener(null);
    tvCaptcha = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
