/*
 * Gives typed access to the five child views of the item_teacher_introduce layout. Both inflate
 * methods inflate that layout and hand its root to bind, and callers may also call bind on a root
 * they inflated themselves. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find, so any binding it returns holds every
 * view.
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

public final class ItemTeacherIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View ruleLine;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  private ItemTeacherIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull View ruleLine,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ruleLine = ruleLine;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with a narrower type than the
   * interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout params, then adds the
   * root only when attachToParent is true; parent must then be non-null or addView throws.
   */
  @NonNull
  public static ItemTeacherIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the absent view's id, which
    // the code below turns into the error.
    missingId: {
      id = R.id.iv_avater;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ItemTeacherIntroduceBinding((ConstraintLayout) rootView, ivAvatar, ivPlay,
          ruleLine, tvIntroduce, tvName);
    }
    // For example, if only iv_play is absent, the iv_avater lookup passes, id is left at
    // R.id.iv_play, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
