/*
 * Binds the children of activity_modify_pwd_layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate methods end in bind. bind looks up eleven children by id and builds the
 * binding only when all are present. The first absent child stops the search and produces a
 * NullPointerException naming it.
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

public final class ActivityModifyPwdLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from cb_show_new_pwd; the next checkbox comes from cb_show_new_pwd_again.
   */
  @NonNull
  public final CheckBox showNewPwdCheck;

  @NonNull
  public final CheckBox showNewPwdAgainCheck;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  /**
   * Typed as PhoneEditText even though its id is et_username, so the view at that id has to be a
   * PhoneEditText or a ClassCastException follows in bind.
   */
  @NonNull
  public final PhoneEditText etUsername;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivPwdClearAgain;

  /**
   * Looked up from titlebar, not toolbar as in the address and phone bindings, so the id in this
   * layout has to be spelled that way.
   */
  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * actionText and captchaText come from tv_action and tv_captcha.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView captchaText;

  private ActivityModifyPwdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox showNewPwdCheck, @NonNull CheckBox showNewPwdAgainCheck,
      @NonNull EditText etCaptcha, @NonNull EditText etNewPwd, @NonNull EditText etNewPwdAgain,
      @NonNull PhoneEditText etUsername, @NonNull ImageView ivPwdClear,
      @NonNull ImageView ivPwdClearAgain, @NonNull NormalTitleBar titleBar,
      @NonNull TextView actionText, @NonNull TextView captchaText) {
    this.rootView = rootView;
    this.showNewPwdCheck = showNewPwdCheck;
    this.showNewPwdAgainCheck = showNewPwdAgainCheck;
    this.etCaptcha = etCaptcha;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etUsername = etUsername;
    this.ivPwdClear = ivPwdClear;
    this.ivPwdClearAgain = ivPwdClearAgain;
    this.titleBar = titleBar;
    this.actionText = actionText;
    this.captchaText = captchaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_modify_pwd_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Check order follows the field order. With cb_show_new_pwd present and both et_captcha and
    // tv_action missing, the exception names et_captcha.
    missingId: {
      id = R.id.cb_show_new_pwd;
      CheckBox showNewPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (showNewPwdCheck == null) {
        break missingId;
      }

      id = R.id.cb_show_new_pwd_again;
      CheckBox showNewPwdAgainCheck = ViewBindings.findChildViewById(rootView, id);
      if (showNewPwdAgainCheck == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_username;
      PhoneEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear_again;
      ImageView ivPwdClearAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClearAgain == null) {
        break missingId;
      }

      id = R.id.titlebar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView captchaText = ViewBindings.findChildViewById(rootView, id);
      if (captchaText == null) {
        break missingId;
      }

      return new ActivityModifyPwdLayoutBinding((LinearLayout) rootView, showNewPwdCheck,
          showNewPwdAgainCheck, etCaptcha, etNewPwd, etNewPwdAgain, etUsername,
          ivPwdClear, ivPwdClearAgain, titleBar, actionText, captchaText);
    }
    // The resource name makes the message end in, for example, id/tv_captcha instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
