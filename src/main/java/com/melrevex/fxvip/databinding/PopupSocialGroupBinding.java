/*
 * Binds the popup_social_group layout, exposing fifteen typed views plus the root. The inflate
 * overloads create the tree and delegate to bind. bind resolves fourteen children by id in a fixed
 * order and reuses the root itself as the rootLayout field. Construction happens only when every
 * lookup succeeds; otherwise one exception names the first absent id. The result is an immutable
 * holder whose public fields callers read directly.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupSocialGroupBinding implements ViewBinding {
  /**
   * The same object as rootLayout. bind passes the one cast root into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout qqContainer;

  @NonNull
  public final FrameLayout qrCodeLayout;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final LinearLayout groupCodeLayout;

  @NonNull
  public final ImageView animatorImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Not looked up by id: this is the root view itself, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView actionContentText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView groupCodeText;

  @NonNull
  public final TextView qrTipText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private PopupSocialGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qqContainer, @NonNull FrameLayout qrCodeLayout,
      @NonNull FrameLayout actionContainer, @NonNull LinearLayout groupCodeLayout,
      @NonNull ImageView animatorImage, @NonNull ImageView closeImage,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout loadingLayout, @NonNull TextView actionContentText,
      @NonNull TextView copyText, @NonNull TextView descText, @NonNull TextView groupCodeText,
      @NonNull TextView qrTipText, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.qqContainer = qqContainer;
    this.qrCodeLayout = qrCodeLayout;
    this.actionContainer = actionContainer;
    this.groupCodeLayout = groupCodeLayout;
    this.animatorImage = animatorImage;
    this.closeImage = closeImage;
    this.qrCodeImage = qrCodeImage;
    this.rootLayout = rootLayout;
    this.loadingLayout = loadingLayout;
    this.actionContentText = actionContentText;
    this.copyText = copyText;
    this.descText = descText;
    this.groupCodeText = groupCodeText;
    this.qrTipText = qrTipText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSocialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSocialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets every caller go through the same bind
    // path. When attachToParent is true, parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.popup_social_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSocialGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first missing view.
    // The order is fl_qq, fl_qr_code, fm_action, group_code, iv_animator, iv_close, iv_qr_code,
    // ll_loading, tv_action_content, tv_copy, tv_desc, tv_group_code, tv_qr_tip, tv_sub_title,
    // tv_title. For example, if only tv_copy is absent, nine lookups succeed, id is R.id.tv_copy,
    // and the last five are skipped.
    missingId: {
      id = R.id.fl_qq;
      FrameLayout qqContainer = ViewBindings.findChildViewById(rootView, id);
      if (qqContainer == null) {
        break missingId;
      }

      id = R.id.fl_qr_code;
      FrameLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.fm_action;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.group_code;
      LinearLayout groupCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_animator;
      ImageView animatorImage = ViewBindings.findChildViewById(rootView, id);
      if (animatorImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // This cast sits between the lookups. If the first seven views are found but the root is not
      // a LinearLayout, ClassCastException is thrown before ll_loading is checked. If an earlier
      // view is missing, the missing-view exception comes first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_content;
      TextView actionContentText = ViewBindings.findChildViewById(rootView, id);
      if (actionContentText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_group_code;
      TextView groupCodeText = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeText == null) {
        break missingId;
      }

      id = R.id.tv_qr_tip;
      TextView qrTipText = ViewBindings.findChildViewById(rootView, id);
      if (qrTipText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters, so the two fields refer
      // to one view.
      return new PopupSocialGroupBinding(rootLayout, qqContainer, qrCodeLayout, actionContainer,
          groupCodeLayout, animatorImage, closeImage, qrCodeImage, rootLayout, loadingLayout,
          actionContentText, copyText, descText, groupCodeText, qrTipText, subTitleText,
          titleText);
    }
    // Only a break reaches here. getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
