/*
 * Gives a ConstraintLayout-rooted handle to popup_bottom_chapter_select with three required
 * children: a close image, a MaxHeightRecyclerView and a title. inflate produces the tree and
 * passes it to bind. bind fetches the three children by id and either returns the binding or
 * throws naming the first missing id.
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
import com.melrevex.fxvip.widget.MaxHeightRecyclerView;

public final class PopupBottomChapterSelectBinding implements ViewBinding {
  /**
   * The root is returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final MaxHeightRecyclerView rcvContent;

  @NonNull
  public final TextView tvTitle;

  private PopupBottomChapterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull MaxHeightRecyclerView rcvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomChapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomChapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root. The parent, if any, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.popup_bottom_chapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomChapterSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw below, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      // Type follows the local, so the view under rcv_content must be a MaxHeightRecyclerView or
      // the assignment throws ClassCastException.
      MaxHeightRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PopupBottomChapterSelectBinding((ConstraintLayout) rootView, ivDialogClose,
          rcvContent, tvTitle);
    }
    // Example: if only tv_title is missing, the first two lookups pass, and the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
