/*
 * Binds the popup_bottom_add_note tree to a FrameLayout root and eight typed children: a
 * FrameLayout, an EditText, an ImageView, a LinearLayout and four TextViews. Both inflate
 * overloads hand the tree to bind. bind resolves the children one by one and throws with the
 * resource name of the first missing one. A binding is built only when all eight are present.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupBottomAddNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickToDismiss;

  @NonNull
  public final EditText etAddComment;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout popupAnim;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentPublish;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  private PopupBottomAddNoteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull EditText etAddComment,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout popupAnim,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentPublish,
      @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.etAddComment = etAddComment;
    this.ivDialogClose = ivDialogClose;
    this.popupAnim = popupAnim;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentPublish = tvCommentPublish;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only uses parent for layout params. Attaching
    // happens below when requested, and that needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.popup_bottom_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomAddNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means that any break leaves id naming the view just looked
      // for, with no separate assignment inside the if.
      id = R.id.click_to_dismiss;
      FrameLayout clickToDismiss;
      if ((clickToDismiss = ViewBindings.findChildViewById(rootView, R.id.click_to_dismiss)) == null) {
        break missingId;
      }

      id = R.id.et_add_comment;
      EditText etAddComment = ViewBindings.findChildViewById(rootView, R.id.et_add_comment);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      // The generic lookup takes its LinearLayout type from this assignment, so a view under this
      // ID of a different class throws ClassCastException here rather than the missing-ID message.
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, R.id.popup_anim);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, R.id.tv_comment_count);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_publish;
      TextView tvCommentPublish = ViewBindings.findChildViewById(rootView, R.id.tv_comment_publish);
      if (tvCommentPublish == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all eight lookups pass, so a wrong root type is
      // reported only once every child has been found.
      return new PopupBottomAddNoteBinding((FrameLayout) rootView, clickToDismiss, etAddComment,
          ivDialogClose, popupAnim, tvCommentCount, tvCommentPublish, tvNote, tvTitle);
    }
    // Example: if tv_comment_count is missing, the block exits with id equal to
    // R.id.tv_comment_count. tv_comment_publish, tv_note and tv_title are not looked up, and the
    // message names package:id/tv_comment_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
