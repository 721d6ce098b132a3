/*
 * Wraps the layout item_empty_layout_note, whose root is a ConstraintLayout, with typed references
 * to an image, an action text and a content text. Its shape matches the action empty layout, but
 * it inflates a different resource. inflate always routes through bind, which checks all three ids
 * in order and fails with the first missing one, so a returned instance has every field set.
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

public final class ItemEmptyLayoutNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private ItemEmptyLayoutNoteBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivContent,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.root = root;
    this.ivContent = ivContent;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyLayoutNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyLayoutNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs for the
    // ConstraintLayout cast. Adding to the parent happens separately and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_empty_layout_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyLayoutNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is iv_content, then tv_action, then tv_content. If all three are absent, the
      // message names iv_content because the first check breaks out.
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemEmptyLayoutNoteBinding((ConstraintLayout) rootView, ivContent, tvAction,
          tvContent);
    }
    // Turns the id held at the break into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
