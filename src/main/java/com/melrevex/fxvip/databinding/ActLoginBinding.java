/*
 * Gives typed access to the views of the act_login layout, whose root is a FrameLayout. Either
 * inflate overload builds the layout and calls bind. bind looks up eleven views by id in a fixed
 * order, stops at the first one missing, and otherwise passes them all to the private constructor.
 * The binding keeps no state beyond these final references, so it can be built again from the same
 * root at any time.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.PhoneEditText;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its FrameLayout type, which narrows the ViewBinding
   * signature.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final EditText etPwd;

  /**
   * Typed as the custom PhoneEditText rather than EditText, so the view under et_username must be
   * of that class.
   */
  @NonNull
  public final PhoneEditText etUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegisterAccount;

  /**
   * Private; bind is the only caller and runs it only after every lookup has returned non-null.
   */
  private ActLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull CheckBox cbShowPwd, @NonNull EditText etPwd, @NonNull PhoneEditText etUsername,
      @NonNull ImageView ivClose, @NonNull ImageView ivPhoneClear, @NonNull ImageView ivPwdClear,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin,
      @NonNull TextView tvRegisterAccount) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.cbShowPwd = cbShowPwd;
    this.etPwd = etPwd;
    this.etUsername = etUsername;
    this.ivClose = ivClose;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPwdClear = ivPwdClear;
    this.tvAgreement = tvAgreement;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only shapes the layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view that was
    // missing; checks after that point are skipped.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_show_pwd;
      CheckBox cbShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_username;
      // findChildViewById returns the type of the receiving variable, so a view with this id that
      // is not a PhoneEditText throws ClassCastException here rather than being treated as
      // missing.
      PhoneEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register_account;
      TextView tvRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ActLoginBinding((FrameLayout) rootView, cbAgreement, cbShowPwd, etPwd, etUsername,
          ivClose, ivPhoneClear, ivPwdClear, tvAgreement, tvForgetPwd, tvLogin, tvRegisterAccount);
    }
    // Example: if cb_agreement and cb_show_pwd are found but et_pwd is not, id still holds
    // R.id.et_pwd, and the message ends with a name of the form package:id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
