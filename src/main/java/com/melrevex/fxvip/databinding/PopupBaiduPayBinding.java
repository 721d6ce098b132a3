/*
 * Turns the popup_pay layout into a binding with a ConstraintLayout root and twelve typed
 * children: a CheckBox, two EditTexts, three ImageViews, two LinearLayouts and four TextViews. The
 * inflate overloads only create and optionally attach the tree; bind does all lookups. bind fills
 * the fields in a fixed order and either returns a fully populated binding or throws, naming the
 * first absent ID. Callers therefore never see a binding with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupBaiduPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitleNew;

  /**
   * This constructor is reached only through bind, after each argument has been checked for null,
   * so every public field is set once and never changes.
   */
  private PopupBaiduPayBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivBg,
      @NonNull ImageView ivContent, @NonNull ImageView ivPopClose, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhone, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitleNew) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivPopClose = ivPopClose;
    this.llName = llName;
    this.llPhone = llPhone;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitleNew = tvTitleNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaiduPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaiduPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, and the view is added
    // afterwards only if attachToParent is true. That flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_baidu_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaiduPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The twelve lookups run in the order written, and each one writes id only when its view is
      // missing. The first failure skips every later lookup.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, R.id.cb_select);
      if (cbSelect == null) {
        id = R.id.cb_select;
        break missingId;
      }

      EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }

      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }

      ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }

      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, R.id.iv_pop_close);
      if (ivPopClose == null) {
        id = R.id.iv_pop_close;
        break missingId;
      }

      // ll_name and et_name are distinct IDs, each required on its own. Both the LinearLayout and
      // the EditText must exist for bind to succeed; the same holds for the phone pair.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, R.id.ll_name);
      if (llName == null) {
        id = R.id.ll_name;
        break missingId;
      }

      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, R.id.ll_phone);
      if (llPhone == null) {
        id = R.id.ll_phone;
        break missingId;
      }

      TextView tvAgree = ViewBindings.findChildViewById(rootView, R.id.tv_agree);
      if (tvAgree == null) {
        id = R.id.tv_agree;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      // tv_title_new is the last ID checked, so reaching the return below means all twelve
      // children were found.
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, R.id.tv_title_new);
      if (tvTitleNew == null) {
        id = R.id.tv_title_new;
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after every child exists. A root of another
      // type fails with ClassCastException instead of the missing-ID error.
      return new PopupBaiduPayBinding((ConstraintLayout) rootView, cbSelect, etName, etPhone, ivBg,
          ivContent, ivPopClose, llName, llPhone, tvAgree, tvCancel, tvConfirm, tvTitleNew);
    }
    // Example: with iv_content absent, id holds R.id.iv_content when the block exits. The message
    // becomes "Missing required view with ID: " followed by that resource's package:id/iv_content
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
