/*
 * Binds the FrameLayout root of popup_answer_pause_layout and eight views inside it into one
 * immutable object. Callers either inflate the layout through inflate, which then delegates to
 * bind, or pass an already inflated tree to bind directly. bind checks the children one at a time
 * in a fixed order and stops at the first absent one. It builds the object only when all eight are
 * present.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupAnswerPauseLayoutBinding implements ViewBinding {
  /**
   * Private root. getRoot exposes it typed as FrameLayout, so callers need no cast to use
   * container methods.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already checked are non-null. Because the constructor is private,
   * bind is the only way to obtain an instance.
   */
  private PopupAnswerPauseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout popupAnim, @NonNull TextView tvAction, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.popupAnim = popupAnim;
    this.tvAction = tvAction;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerPauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerPauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root's XML layout attributes become LayoutParams.
    // attachToRoot is false so that the inflated root, not the parent, comes back.
    View root = inflater.inflate(R.layout.popup_answer_pause_layout, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerPauseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the shared
    // error path, with id holding the failing lookup.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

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

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      // Example: if tv_action is absent, the first four lookups pass, id becomes R.id.tv_action,
      // and the break leaves the block. The message then ends in id/tv_action, and tv_confirm,
      // tv_content and tv_title are never looked up.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a FrameLayout,
      // even when all eight children exist.
      return new PopupAnswerPauseLayoutBinding((FrameLayout) rootView, clickToDismiss, ivBg, ivClose,
          popupAnim, tvAction, tvConfirm, tvContent, tvTitle);
    }
    // Converts the remembered int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
