/*
 * Holds typed references to the views of the popup_myliving_course_detail layout, whose root must
 * be a FrameLayout. Both inflate overloads inflate that layout and pass the result to bind, which
 * also works on a view inflated elsewhere. bind is the only caller of the private constructor. It
 * either returns a binding with all five views found or throws, so no field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupMylivingCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clickToDismiss;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PopupMylivingCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clickToDismiss, @NonNull ImageView ivClose,
      @NonNull LinearLayout popupAnim, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.ivClose = ivClose;
    this.popupAnim = popupAnim;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMylivingCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the returned view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMylivingCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout params, and the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_myliving_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMylivingCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break out of this labeled block id names the
    // first view not found. For example, if iv_close is absent, id still holds R.id.iv_close when
    // the throw below runs.
    missingId: {
      id = R.id.click_to_dismiss;
      ConstraintLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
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

      // The cast requires the layout's root to be a FrameLayout; any other root class fails here
      // with a ClassCastException.
      return new PopupMylivingCourseDetailBinding((FrameLayout) rootView, clickToDismiss, ivClose,
          popupAnim, tvConfirm, tvContent);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
