/*
 * Binds the act_bind_mobile layout, a LinearLayout root that holds the phone, captcha and action
 * views, to typed fields. bind looks up seven ids in order and builds the object only when all of
 * them resolve; the first missing id ends the lookup and raises an error that names it. Both
 * inflate overloads end in bind, so every instance has non-null fields that point into the tree
 * getRoot returns.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCaptcha;

  /**
   * Typed as PhoneEditText, so the view under et_username must be that class or a subclass of it.
   */
  @NonNull
  public final PhoneEditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final NormalTitleBar titlebar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCaptcha;

  private ActBindMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText etCaptcha,
      @NonNull PhoneEditText etUsername, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoneClear, @NonNull NormalTitleBar titlebar,
      @NonNull TextView tvAction, @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.ivPhoneClear = ivPhoneClear;
    this.titlebar = titlebar;
    this.tvAction = tvAction;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from XML are not turned into layout
   * params.
   */
  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout itself; parent is still passed
    // so the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.act_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindMobileBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept after a break, so the error path knows which view was
    // missing. For example, if et_captcha and et_username resolve but iv_back does not, id holds
    // R.id.iv_back when control reaches the throw.
    int id;
    missingId: {
      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_username;
      PhoneEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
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

      return new ActBindMobileBinding((LinearLayout) rootView, etCaptcha, etUsername, ivBack,
          ivPhoneClear, titlebar, tvAction, tvCaptcha);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
