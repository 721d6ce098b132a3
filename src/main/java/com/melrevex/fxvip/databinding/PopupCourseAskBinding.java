/*
 * Wraps the popup_course_ask layout in typed public fields: a RelativeLayout root holding a
 * ShapeableImageView, a nested RelativeLayout and two text views. Either inflate path produces the
 * view tree and hands it to bind. bind resolves the four ids in order and stops at the first
 * absent one. A binding is created only when every view was found, so its fields are never null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PopupCourseAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * popupAnim is a child RelativeLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout popupAnim;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private PopupCourseAskBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull RelativeLayout popupAnim,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.popupAnim = popupAnim;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_course_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        // Example: if both iv_head and tv_name were missing, the break here means only iv_head is
        // reported.
        break missingId;
      }

      id = R.id.popup_anim;
      RelativeLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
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

      // Reached only after all four lookups succeeded. The root must be a RelativeLayout for the
      // cast.
      return new PopupCourseAskBinding((RelativeLayout) rootView, ivHead, popupAnim, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
