/*
 * Binds the quick-login screen's views to fields of QuickLoginActivity and sends clicks from eight
 * views to its onViewClick method, using Butterknife's helpers. The two-argument constructor does
 * every lookup against a source view, and the one-argument form passes the activity's window decor
 * view as that source. Each view that gets a click listener is also kept in a field of this
 * object, so that unbind can detach the listener after it clears the activity's fields. unbind may
 * run only once for each binding.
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

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private QuickLoginActivity target;

  /**
   * These view fields exist only so unbind can remove their click listeners later, and each one is
   * set once in the constructor.
   */
  private View getCodeView;

  private View loginView;

  private View phoneClearView;

  private View qqLoginView;

  private View pwdLoginView;

  private View closeView;

  private View wechatLoginView;

  private View oneKeyLoginView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // The whole decor view is the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone field is looked up by the et_username id. findRequiredViewAsType throws
    // IllegalStateException if the id is missing or the view is not a PhoneEditText, and the
    // quoted description goes into the message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtPhone'", PhoneEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset has run, so a fast
    // double tap calls onViewClick only once. Every listener here calls the same method, which
    // must tell views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'mTvPageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClick'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    target.mTvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'mTvQuickLogin'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // The activity field keeps the snake_case name tv_qq_login, so renaming it there needs the
    // same change here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'tv_qq_login' and method 'onViewClick'");
    target.tv_qq_login = Utils.castView(view, R.id.tv_qq_login, "field 'tv_qq_login'", TextView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onViewClick'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    // The close, WeChat and one-key views get only a click listener. The activity has no field for
    // them, so after binding they can be reached only through this object's fields.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'onViewClick'");
    oneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second call fails here because the first call sets target to null before it does anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these activity fields sees null.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvPageName = null;
    target.mTvLogin = null;
    target.mIvPhoneClear = null;
    target.mTvQuickLogin = null;
    target.mTvAgreement = null;
    target.mCbAgreement = null;
    target.tv_qq_login = null;
    target.tv_pwd_login = null;

    // Each stored view loses its listener and is then cleared, so clicks after unbind no longer
    // reach the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
  }
}
