/*
 * Binds the item_course_detail_teacher_introduction layout: a ConstraintLayout root holding a
 * teacher avatar image, text views for the name and main sign, and a ComposeView for the
 * introduction. Both inflate overloads end in bind. bind looks up the four children by id in
 * declaration order, builds the holder from them, and throws with the resource name of the first
 * one it cannot find. No layout field is exposed, so the root is reached only through getRoot.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseDetailTeacherIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * Typed as ComposeView, not TextView, so its content is supplied through Compose APIs rather
   * than setText.
   */
  @NonNull
  public final ComposeView tvTeacherIntroduction;

  @NonNull
  public final TextView tvTeacherMainSign;

  @NonNull
  public final TextView tvTeacherName;

  private ItemCourseDetailTeacherIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacherAvatar, @NonNull ComposeView tvTeacherIntroduction,
      @NonNull TextView tvTeacherMainSign, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherIntroduction = tvTeacherIntroduction;
    this.tvTeacherMainSign = tvTeacherMainSign;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailTeacherIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailTeacherIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_detail_teacher_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailTeacherIntroductionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduction;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      ComposeView tvTeacherIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_teacher_main_sign;
      TextView tvTeacherMainSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherMainSign == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a missing child is
      // reported before a wrong root type.
      return new ItemCourseDetailTeacherIntroductionBinding((ConstraintLayout) rootView,
          ivTeacherAvatar, tvTeacherIntroduction, tvTeacherMainSign, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
