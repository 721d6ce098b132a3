/*
 * Exposes the popup_alter_subject_layout tree as a FrameLayout root plus ten typed children: a
 * FrameLayout, an ImageView, a RelativeLayout, a RecyclerView and six TextViews. Inflating always
 * goes through bind, so a binding exists only once every child has been found. bind checks the IDs
 * one after another and leaves at the first absent view, reporting its resource name in a
 * NullPointerException; later IDs are then never looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupAlterSubjectLayoutBinding implements ViewBinding {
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

  private PopupAlterSubjectLayoutBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static PopupAlterSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlterSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that layout params fit the parent, then attached by hand
    // only when asked. A null parent with a true flag throws in addView.
    View root = inflater.inflate(R.layout.popup_alter_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlterSubjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup rather than inside the if. When a check breaks out, id
      // already names the view that was just missed.
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss;
      if ((clickToDismiss = ViewBindings.findChildViewById(rootView, R.id.click_to_dismiss)) == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, R.id.popup_anim);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the RecyclerView type comes from this assignment. A view
      // with this ID but of another class would fail with ClassCastException here, not with the
      // missing-ID message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, R.id.tv_i_know);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups succeed, so a root of another
      // type raises ClassCastException at this point.
      return new PopupAlterSubjectLayoutBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          popupAnim, recyclerView, tvAction, tvConfirm, tvContent, tvIKnow, tvName, tvTitle);
    }
    // Example: if tv_name is absent, tvName is null and the break leaves id at R.id.tv_name. The
    // message then ends with that resource's full name, such as package:id/tv_name, and tv_title
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
