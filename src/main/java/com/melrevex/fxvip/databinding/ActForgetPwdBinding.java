/*
 * Binds the act_forget_pwd layout into typed fields for a phone field, a captcha input and its
 * text, a password field with a show-password checkbox, two clear icons, a title bar and an action
 * text. The inflate overloads create the tree and pass it to bind. bind checks nine ids in
 * declaration order and throws for the first one absent. Instances are immutable; every field is
 * fixed by the private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.PhoneEditText;

public final class ActForgetPwdBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPwd;

  /**
   * Typed as the app's PhoneEditText, so the view under et_username must be that class or a
   * subclass, or bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final PhoneEditText etUsername;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final NormalTitleBar titlebar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCaptcha;

  /**
   * Private so that every instance comes from bind with all nine views already confirmed non-null.
   */
  private ActForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowPwd,
      @NonNull EditText etCaptcha, @NonNull EditText etPwd, @NonNull PhoneEditText etUsername,
      @NonNull ImageView ivPhoneClear, @NonNull ImageView ivPwdClear,
      @NonNull NormalTitleBar titlebar, @NonNull TextView tvAction,
      @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.cbShowPwd = cbShowPwd;
    this.etCaptcha = etCaptcha;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPwdClear = ivPwdClear;
    this.titlebar = titlebar;
    this.tvAction = tvAction;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached; attaching is left to the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the throw with id still set to that lookup. If et_username is
    // absent, the checkbox and both edit texts found before it are discarded and the later ids are
    // not searched.
    missingId: {
      id = R.id.cb_show_pwd;
      CheckBox cbShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      PhoneEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.titlebar;
      NormalTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all lookups succeed.
      return new ActForgetPwdBinding((LinearLayout) rootView, cbShowPwd, etCaptcha, etPwd,
          etUsername, ivPhoneClear, ivPwdClear, titlebar, tvAction, tvCaptcha);
    }
    // Turns the int id into a readable name such as "com.melrevex.fxvip:id/et_pwd" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
