/*
 * Binds the dialog_service_process_save_teacher_wechat layout and exposes its four ImageView
 * children under a ConstraintLayout root. inflate creates the view tree and passes it to bind.
 * bind finds each child once and builds the binding only when all four are present; otherwise it
 * throws, naming the first absent id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class DialogServiceProcessSaveTeacherWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSaveButtonBg;

  @NonNull
  public final ImageView ivWechat;

  private DialogServiceProcessSaveTeacherWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivSaveButtonBg,
      @NonNull ImageView ivWechat) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivSaveButtonBg = ivSaveButtonBg;
    this.ivWechat = ivWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceProcessSaveTeacherWechatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceProcessSaveTeacherWechatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the branch below, so this method
    // always returns the root of the layout and never the parent.
    View root = inflater.inflate(R.layout.dialog_service_process_save_teacher_wechat, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceProcessSaveTeacherWechatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Every child here is an ImageView, so only the id tells them apart. id is assigned before
    // each lookup so that it still names the failing child after a break.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save_button_bg;
      ImageView ivSaveButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveButtonBg == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the layout is not a
      // ConstraintLayout.
      return new DialogServiceProcessSaveTeacherWechatBinding((ConstraintLayout) rootView, ivBg,
          ivClose, ivSaveButtonBg, ivWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
