/*
 * Binds the children of activity_modify_phone_layout to typed final fields. inflate creates the
 * tree and hands it to bind; bind can also be called on a tree inflated elsewhere. bind looks up
 * twelve children by id and passes them with the root to the private constructor only when all are
 * present. Otherwise it throws, so callers never receive a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.PhoneEditText;

public final class ActivityModifyPhoneLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after the lookups, so the layout's top element has to
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from cl_code; phoneLayout below comes from cl_phone.
   */
  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final EditText etCode;

  /**
   * Declared as PhoneEditText, so the view at et_phone has to be that widget or a subclass. A
   * plain EditText there would fail with ClassCastException in bind.
   */
  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final ImageView ivPhoneClear;

  /**
   * Comes from line_code, while viewLine1 comes from view_line_1.
   */
  @NonNull
  public final View codeLine;

  /**
   * Unlike topLayout in the address binding, this one is a LinearLayout, looked up from ll_top.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final NormalTitleBar titleBar;

  /**
   * getCodeText, phoneText and registerText come from tv_get_code, tv_phone and tv_register.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final View viewLine1;

  private ActivityModifyPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull EditText etCode, @NonNull PhoneEditText etPhone,
      @NonNull ImageView ivPhoneClear, @NonNull View codeLine,
      @NonNull LinearLayout topLayout, @NonNull NormalTitleBar titleBar,
      @NonNull TextView getCodeText, @NonNull TextView phoneText, @NonNull TextView registerText,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.phoneLayout = phoneLayout;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivPhoneClear = ivPhoneClear;
    this.codeLine = codeLine;
    this.topLayout = topLayout;
    this.titleBar = titleBar;
    this.getCodeText = getCodeText;
    this.phoneText = phoneText;
    this.registerText = registerText;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root itself, not parent; attaching is
    // then done by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, and a failed one breaks out with id set to that lookup's id. If
    // et_code and tv_phone are both absent, only et_code is named.
    missingId: {
      id = R.id.cl_code;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.line_code;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ActivityModifyPhoneLayoutBinding((ConstraintLayout) rootView, codeLayout,
          phoneLayout, etCode, etPhone, ivPhoneClear, codeLine, topLayout, titleBar,
          getCodeText, phoneText, registerText, viewLine1);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
