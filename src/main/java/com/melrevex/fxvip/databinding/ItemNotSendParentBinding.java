/*
 * Binds the item_not_send_parent layout: a RelativeLayout root holding an up/down ImageView, a
 * line view, a title TextView and a top view, each exposed as a final field. Both inflate
 * overloads end in bind. bind looks the four children up in a fixed order and builds the binding
 * only when every one is found. The first missing child stops the lookups and is named in a
 * NullPointerException.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemNotSendParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final View viewTop;

  private ItemNotSendParentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpDown,
      @NonNull View lineView, @NonNull TextView tvParentTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivUpDown = ivUpDown;
    this.lineView = lineView;
    this.tvParentTitle = tvParentTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotSendParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotSendParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. The addView below then attaches it only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_not_send_parent, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotSendParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when a check breaks out, id names exactly
      // the view that was not found. If several are missing, the earliest in the order iv_up_down,
      // line_view, tv_parent_title, view_top is the one reported.
      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new ItemNotSendParentBinding((RelativeLayout) rootView, ivUpDown, lineView,
          tvParentTitle, viewTop);
    }
    // For example, if only tv_parent_title is absent, id holds R.id.tv_parent_title here and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
