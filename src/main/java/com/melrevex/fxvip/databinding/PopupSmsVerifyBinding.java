/*
 * Wraps the popup_sms_verify layout in a holder of seven typed child views plus its LinearLayout
 * root. The inflate overloads create the tree and delegate to bind, which resolves the children in
 * a fixed order. The object is built only once all seven children are found. Because the fields
 * are final and public, callers read the views directly after construction.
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
import com.melrevex.fxvip.widget.PhoneEditText;

public final class PopupSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText captchaInput;

  /**
   * Typed as the app's PhoneEditText. The view under et_username must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PhoneEditText usernameInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView clearPhoneImage;

  @NonNull
  public final TextView captchaSendText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  private PopupSmsVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText captchaInput,
      @NonNull PhoneEditText usernameInput, @NonNull ImageView closeImage,
      @NonNull ImageView clearPhoneImage, @NonNull TextView captchaSendText,
      @NonNull TextView confirmText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.captchaInput = captchaInput;
    this.usernameInput = usernameInput;
    this.closeImage = closeImage;
    this.clearPhoneImage = clearPhoneImage;
    this.captchaSendText = captchaSendText;
    this.confirmText = confirmText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends its layout parameters. Attaching
    // happens explicitly afterwards. A true attachToParent with a null parent would throw at
    // addView.
    View root = inflater.inflate(R.layout.popup_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSmsVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order et_captcha, et_username, iv_close, iv_phone_clear, tv_captcha,
    // tv_confirm, tv_tip. The first one missing ends the block with id still set to it. For
    // example, if only tv_confirm is absent, five lookups succeed, id is R.id.tv_confirm, and
    // tv_tip is never looked up.
    missingId: {
      id = R.id.et_captcha;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.et_username;
      PhoneEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView clearPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneImage == null) {
        break missingId;
      }

      id = R.id.tv_captcha;
      TextView captchaSendText = ViewBindings.findChildViewById(rootView, id);
      if (captchaSendText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout surfaces as
      // ClassCastException only after every child has been found.
      return new PopupSmsVerifyBinding((LinearLayout) rootView, captchaInput, usernameInput,
          closeImage, clearPhoneImage, captchaSendText, confirmText, tipText);
    }
    // Only a break reaches this point. It converts id to its resource name so the exception
    // message identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
