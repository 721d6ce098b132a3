/*
 * Gives typed access to the live-reservation cancel popup. Inflate builds the tree and hands its
 * root to bind, which finds six descendants by id and keeps them with the root. Lookups run in a
 * fixed order, so when bind fails, the first view absent from the tree is the one reported.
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

/**
 * Binds popup_cancel_live_reserve: its root and each view with an id. A missing view makes bind throw.
 */
public final class PopupCancelLiveReserveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvForward;

  private PopupCancelLiveReserveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlContent, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvBack, @NonNull TextView tvForward) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlContent = rlContent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvBack = tvBack;
    this.tvForward = tvForward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelLiveReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lends layout params and the addView below does
    // the attaching, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.popup_cancel_live_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelLiveReserveBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's children and their subtrees, never the root itself,
    // and returns null when no descendant has the id.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      // flContainer is never looked up: it is the root view itself, passed twice, so flContainer
      // and getRoot() return the same FrameLayout. A root of another type throws
      // ClassCastException at the cast.
      return new PopupCancelLiveReserveBinding((FrameLayout) rootView, (FrameLayout) rootView, rlContent, ivClose, tvTitle, tvContent, tvBack, tvForward);
    }
    // getResourceName gives the id's full name. With rl_content and iv_close found but tv_title
    // missing, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
