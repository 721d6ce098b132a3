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
 * {@link ViewBinding} class to inflate {@link R.layout#popup_input_address_info}.
 * Provides access to the views of the binded class.
 */
public final class PopupInputAddressInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private PopupInputAddressInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose, @NonNull ImageView ivContent,
      @NonNull RelativeLayout popupAnim, @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.popupAnim = popupAnim;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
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
  public static PopupInputAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PopupInputAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent, and a non-null parent only provides
    // layout params. Attaching happens below, so bind always sees this layout's root.
    View root = inflater.inflate(R.layout.popup_input_address_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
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
  public static PopupInputAddressInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is left pointing at that view, so
    // the error names it and nothing after it is checked.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException. A layout whose
      // root type changes needs a binding whose field type matches.
      return new PopupInputAddressInfoBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          ivContent, popupAnim, tvAction, tvContent);
    }
    // The missing view is reported as a NullPointerException rather than a null binding. The
    // message holds the full resource name, such as "com.melrevex.fxvip:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
