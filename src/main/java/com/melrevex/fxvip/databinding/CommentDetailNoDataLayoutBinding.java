/*
 * Gives typed access to the single text view of the comment_detail_no_data_layout layout, whose
 * root is a FrameLayout. inflate passes the root to bind. bind finds tv_oval and builds the
 * instance, or throws with that id's resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class CommentDetailNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOval;

  private CommentDetailNoDataLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOval) {
    this.rootView = rootView;
    this.tvOval = tvOval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout itself; the addView below needs a non-null
    // parent when attaching is requested.
    View root = inflater.inflate(R.layout.comment_detail_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports tv_oval.
    missingId: {
      id = R.id.tv_oval;
      TextView tvOval = ViewBindings.findChildViewById(rootView, id);
      if (tvOval == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new CommentDetailNoDataLayoutBinding((FrameLayout) rootView, tvOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
