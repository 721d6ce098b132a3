package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * {@link ViewBinding} class to inflate {@link R.layout#popup_modify_address_info}.
 * Provides access to the views of the binded class.
 */
public final class PopupModifyAddressInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private PopupModifyAddressInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose, @NonNull ImageView ivContent,
      @NonNull LinearLayout llAddress, @NonNull RelativeLayout popupAnim,
      @NonNull TextView tvAction, @NonNull TextView tvAddress, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.llAddress = llAddress;
    this.popupAnim = popupAnim;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout for the binding class without a parent.
   *
   * @param inflater The inflater for this binding.
   */
  @NonNull
  public static PopupModifyAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout for the binding class.
   *
   * @param inflater The inflater for this binding.
   * @param parent The parent to inflate into.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   */
  @NonNull
  public static PopupModifyAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root, which bind requires. A non-null
    // parent still provides layout params, so size attributes on the root take effect.
    View root = inflater.inflate(R.layout.popup_modify_address_info, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to the binding class.
   *
   * @param rootView The root view of the inflated layout. Must not be {@code null}.
   * @return The binding for the provided layout view.
   */
  @NonNull
  public static PopupModifyAddressInfoBinding bind(@NonNull View rootView) {
    int id;
    // All ten views are required, and they are looked up in field order. The first one not found
    // ends the block with id still set to it. The exception then names that view alone, even if
    // several are absent.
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

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The lookup's result type follows this local variable. If the view under this id has
      // another type in the layout, the assignment fails with ClassCastException rather than
      // falling through to the missing-view error.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new PopupModifyAddressInfoBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          ivContent, llAddress, popupAnim, tvAction, tvAddress, tvConfirm, tvContent, tvName);
    }
    // The exception's message uses the full resource name, such as "com.melrevex.fxvip:id/ll_address"
    // when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
