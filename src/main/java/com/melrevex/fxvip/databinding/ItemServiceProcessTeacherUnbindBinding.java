/*
 * Gives typed access to the teacher item layout: an avatar image plus name and introduction text
 * views under a ConstraintLayout root. The two inflate overloads share one path, the short one
 * defaulting to no parent and no attachment, and both end in bind. bind checks the avatar,
 * introduction and name ids in that order and builds the binding only if all three exist. Every
 * public field is therefore non-null for the binding's lifetime.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemServiceProcessTeacherUnbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherIntroduction;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemServiceProcessTeacherUnbindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvTeacherIntroduction,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherIntroduction = tvTeacherIntroduction;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessTeacherUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessTeacherUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since parent
    // is used only there and for layout params.
    View root = inflater.inflate(R.layout.item_service_process_teacher_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessTeacherUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduction;
      // If the avatar is found but this view is missing, the exception names
      // tv_teacher_introduction, not tv_teacher_name, even when both are absent.
      TextView tvTeacherIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new ItemServiceProcessTeacherUnbindBinding((ConstraintLayout) rootView, ivTeacherAvatar,
          tvTeacherIntroduction, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
