/*
 * Wraps the FrameLayout root of popup_bottom_add_comment with final references to seven child
 * views, among them an EditText and a LinearLayout. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order and returns a binding only if all seven are found. A
 * missing id turns into a NullPointerException that carries the resource name of that id.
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

public final class PopupBottomAddCommentBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, whose FrameLayout return type narrows
   * ViewBinding's View.
   */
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
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been null-checked.
   */
  private PopupBottomAddCommentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickToDismiss, @NonNull EditText etAddComment,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout popupAnim,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentPublish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickToDismiss = clickToDismiss;
    this.etAddComment = etAddComment;
    this.ivDialogClose = ivDialogClose;
    this.popupAnim = popupAnim;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentPublish = tvCommentPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. The parent, when
    // given, still supplies LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.popup_bottom_add_comment, parent, false);
    // Adding is done here rather than by inflate, and needs a non-null parent whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomAddCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id equal to the lookup that failed.
    missingId: {
      id = R.id.click_to_dismiss;
      // findChildViewById searches inside the root's children and not the root itself. The root's
      // own id would therefore not satisfy this lookup.
      FrameLayout clickToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickToDismiss == null) {
        break missingId;
      }

      id = R.id.et_add_comment;
      // The lookup result is typed by this local, so a view under et_add_comment that is not an
      // EditText causes a ClassCastException rather than a null.
      EditText etAddComment = ViewBindings.findChildViewById(rootView, id);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.popup_anim;
      LinearLayout popupAnim = ViewBindings.findChildViewById(rootView, id);
      if (popupAnim == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_publish;
      TextView tvCommentPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups pass, so a wrong root type is
      // reported after any missing-id error.
      return new PopupBottomAddCommentBinding((FrameLayout) rootView, clickToDismiss, etAddComment,
          ivDialogClose, popupAnim, tvCommentCount, tvCommentPublish, tvTitle);
    }
    // Example: if iv_dialog_close is absent, id holds R.id.iv_dialog_close, and the message ends
    // in id/iv_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
