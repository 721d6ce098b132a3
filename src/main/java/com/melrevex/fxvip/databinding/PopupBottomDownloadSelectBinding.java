/*
 * Exposes the popup_bottom_download_select tree as a FrameLayout root plus eight typed children: a
 * FrameLayout, an ImageView, a LinearLayout, three RadioButtons and two TextViews. inflate creates
 * the tree and optionally attaches it, then defers to bind. bind checks each ID in turn and either
 * builds the binding or throws, naming the first ID it did not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupBottomDownloadSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final RadioButton rb1080;

  @NonNull
  public final RadioButton rb360;

  @NonNull
  public final RadioButton rb720;

  @NonNull
  public final TextView tvSaveOrDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this class, after confirming every view is non-null, so each field is set
   * once and always holds a view.
   */
  private PopupBottomDownloadSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout popupAnim, @NonNull RadioButton rb1080, @NonNull RadioButton rb360,
      @NonNull RadioButton rb720, @NonNull TextView tvSaveOrDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivDialogClose = ivDialogClose;
    this.popupAnim = popupAnim;
    this.rb1080 = rb1080;
    this.rb360 = rb360;
    this.rb720 = rb720;
    this.tvSaveOrDown = tvSaveOrDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, with attachToRoot false, and the view is added by hand
    // only when attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_download_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomDownloadSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so when a check breaks out it already identifies the
      // view that was not found.
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss;
      if ((clickToDismiss = ViewBindings.findChildViewById(rootView, R.id.click_to_dismiss)) == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, R.id.popup_anim);
      if (popupAnim == null) {
        break missingId;
      }

      // Each RadioButton is required and found on its own. Nothing in this class groups them or
      // records which one is checked.
      id = R.id.rb_1080;
      RadioButton rb1080 = ViewBindings.findChildViewById(rootView, R.id.rb_1080);
      if (rb1080 == null) {
        break missingId;
      }

      id = R.id.rb_360;
      RadioButton rb360 = ViewBindings.findChildViewById(rootView, R.id.rb_360);
      if (rb360 == null) {
        break missingId;
      }

      id = R.id.rb_720;
      RadioButton rb720 = ViewBindings.findChildViewById(rootView, R.id.rb_720);
      if (rb720 == null) {
        break missingId;
      }

      id = R.id.tv_save_or_down;
      TextView tvSaveOrDown = ViewBindings.findChildViewById(rootView, R.id.tv_save_or_down);
      if (tvSaveOrDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root becomes a FrameLayout only after all eight children are resolved, so a root of
      // another type throws ClassCastException here.
      return new PopupBottomDownloadSelectBinding((FrameLayout) rootView, clickToDismiss,
          ivDialogClose, popupAnim, rb1080, rb360, rb720, tvSaveOrDown, tvTitle);
    }
    // Example: if rb_720 is absent, id stays R.id.rb_720 and the message names package:id/rb_720.
    // tv_save_or_down and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
