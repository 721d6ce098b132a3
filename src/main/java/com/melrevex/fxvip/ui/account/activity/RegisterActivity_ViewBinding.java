/*
 * Binds the registration screen's views to fields of RegisterActivity and sends clicks from five
 * views to its onViewClicked method, using Butterknife's helpers. The constructor fills the
 * activity's fields and attaches the listeners. The clickable views are also kept in fields of
 * this object, so unbind can detach their listeners after it nulls the activity's fields. unbind
 * is allowed only once, because it clears target first and then checks target on entry.
 */
package com.melrevex.fxvip.ui.account.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeView;

  private View registerView;

  private View pwdClearView;

  private View phoneClearView;

  private View closeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity registerActivity) {
    // The lookups are rooted at the activity window's decor view.
    this(registerActivity, registerActivity.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Here the phone field comes from R.id.et_phone. A missing id or a view of the wrong type
    // makes the lookup throw IllegalStateException, and the message names mEtPhone.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", PhoneEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a click that arrives before its reset runs, so a fast double
    // tap reaches onViewClicked only once. All five listeners call the same method with the
    // clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The eye toggle is bound from the generic checkbox id, not an id named after the field.
    target.mCheckEye = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'mIvPwdClear' and method 'onViewClicked'");
    target.mIvPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'mIvPwdClear'", ImageView.class);
    pwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // The close view gets a listener but no activity field. Only closeView here keeps a reference
    // to it, so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    RegisterActivity target = this.target;
    // Calling unbind twice throws here, since the first call nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPwd = null;
    target.mCheckEye = null;
    target.mTvRegister = null;
    target.mIvPwdClear = null;
    target.mIvPhoneClear = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    pwdClearView.setOnClickListener(null);
    pwdClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
