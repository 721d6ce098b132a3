/*
 * Inflates or binds the popup_confirm_live_reserve layout and stores typed references to its
 * FrameLayout root and six named children: a FrameLayout, an image view, a RelativeLayout and
 * three text views. Inflation never attaches through the inflater itself. bind receives the layout
 * root, resolves every child id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class PopupConfirmLiveReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, after checking every lookup for null.
   */
  private PopupConfirmLiveReserveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull RelativeLayout popupAnim, @NonNull TextView tvContent, @NonNull TextView tvForward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.popupAnim = popupAnim;
    this.tvContent = tvContent;
    this.tvForward = tvForward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmLiveReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build matching layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_confirm_live_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmLiveReserveBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first view that was not found.
    int id;
    // Six lookups run in field order. If both popup_anim and tv_title are missing, popup_anim is
    // reported, since the break skips the rest.
    missingId: {
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      // popup_anim is typed as a RelativeLayout here, unlike the LinearLayout with the same id in
      // the gift give-up binding, so each binding casts to its own layout's type.
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupConfirmLiveReserveBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          popupAnim, tvContent, tvForward, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
