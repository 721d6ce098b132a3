/*
 * Inflates or binds the popup_course_confirm_objection layout, holding its FrameLayout root, an
 * EditText, an image view and three text views. Both inflate overloads end in bind, which looks up
 * each child by id, et_content first and tv_submit last. It throws a NullPointerException naming
 * the first one missing, so a returned holder always has every field set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class PopupCourseConfirmObjectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PopupCourseConfirmObjectionBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvContentSize, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContentSize = tvContentSize;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCourseConfirmObjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCourseConfirmObjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not handed to the inflater, so the returned view is always the layout root.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_course_confirm_objection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCourseConfirmObjectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.et_content;
      // Typed as EditText, so a view of another type with this id would fail the assignment with
      // ClassCastException.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_size;
      TextView tvContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout top element; otherwise ClassCastException is thrown
      // instead of the normal result.
      return new PopupCourseConfirmObjectionBinding((FrameLayout) rootView, etContent, ivClose,
          tvCancel, tvContentSize, tvSubmit);
    }
    // For example, if only tv_content_size is missing, id holds R.id.tv_content_size here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
