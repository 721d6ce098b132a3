/*
 * Binds the popup_progress_tip layout, a FrameLayout root holding a dismiss area, a close icon, an
 * animated container and three text views. Callers either inflate it, optionally adding it to a
 * parent, or pass an existing root to bind. Both routes end in bind, which resolves all six
 * children or throws naming the first missing id.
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

public final class PopupProgressTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private PopupProgressTipBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView closeImage,
      @NonNull RelativeLayout popupAnim, @NonNull TextView actionText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.clickToDismiss = clickToDismiss;
    this.closeImage = closeImage;
    this.popupAnim = popupAnim;
    this.actionText = actionText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps only default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProgressTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added below instead, which
    // throws if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.popup_progress_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProgressTipBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // Checks run click_to_dismiss, iv_close, popup_anim, tv_action, tv_content, then tv_title.
      // id tracks the current one so the exit path after the block can report it.
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null, so every public field is set. The root
      // must be a FrameLayout for this cast to succeed.
      return new PopupProgressTipBinding((FrameLayout) rootView, clickToDismiss, closeImage,
          popupAnim, actionText, contentText, titleText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
