/*
 * Gives typed access to the views of the item_home_news layout, so callers read them without
 * repeated id lookups. Either inflate overload builds the layout and passes the new root to bind.
 * bind finds each of the seven required children by id, then returns a binding that holds them
 * all, or throws if any is absent. getRoot returns the ConstraintLayout at the top of the item,
 * which is what a caller attaches or hands back as the item view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar;

  @NonNull
  public final JustifyAlignTextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final JustifyAlignTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemHomeNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivTeacherAvatar, @NonNull JustifyAlignTextView tvContent,
      @NonNull TextView tvCount, @NonNull TextView tvCreateTime, @NonNull TextView tvTeacherName,
      @NonNull JustifyAlignTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvCreateTime = tvCreateTime;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent only supplies layout
    // params. The addView below does any attaching, and bind receives the item root rather than
    // the parent, which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches, so on a break id names the view that failed. For
    // example, if iv_cover, iv_teacher_avatar and tv_content are found but tv_count is not, the
    // block exits with id equal to R.id.tv_count, and the last three views are never searched.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ShapeableImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      JustifyAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeNewsBinding((ConstraintLayout) rootView, ivCover, ivTeacherAvatar,
          tvContent, tvCount, tvCreateTime, tvTeacherName, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
