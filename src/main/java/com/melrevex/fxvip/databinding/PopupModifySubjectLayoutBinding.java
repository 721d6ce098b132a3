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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * {@link ViewBinding} class to inflate {@link R.layout#popup_modify_subject_layout}.
 * Provides access to the views of the binded class.
 */
public final class PopupModifySubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private PopupModifySubjectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull RelativeLayout popupAnim, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAction, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvIKnow, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.popupAnim = popupAnim;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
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
  public static PopupModifySubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PopupModifySubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root, which bind needs.
    // A non-null parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.popup_modify_subject_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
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
  public static PopupModifySubjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Any miss breaks out with id naming that view, and the
    // views after it are not searched. The layout must contain all ten ids.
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
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      // This id is camel-cased in the layout, unlike the others, and must stay that way for
      // R.id.recyclerView to exist.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A different root type in the layout makes this throw
      // ClassCastException after all lookups have succeeded.
      return new PopupModifySubjectLayoutBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          popupAnim, recyclerView, tvAction, tvConfirm, tvContent, tvIKnow, tvName, tvTitle);
    }
    // The exception message carries the full resource name, such as "com.melrevex.fxvip:id/tv_i_know"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
