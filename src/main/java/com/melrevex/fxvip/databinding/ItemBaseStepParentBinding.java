/*
 * Binds one inflated item_base_step_parent layout, holding a check image, an up/down image, a
 * title text and a line view in final fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind checks each required child in turn and constructs the
 * binding only when every one is found, otherwise it throws with the name of the first missing id.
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

public final class ItemBaseStepParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivParentCheck;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final View viewLine;

  private ItemBaseStepParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivParentCheck, @NonNull ImageView ivUpDown, @NonNull TextView tvParentTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivParentCheck = ivParentCheck;
    this.ivUpDown = ivUpDown;
    this.tvParentTitle = tvParentTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseStepParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches root itself; attaching is decided by the flag below and needs
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_base_step_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the child that was
      // not found.
      id = R.id.iv_parent_check;
      ImageView ivParentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivParentCheck == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than a missing-id message.
      return new ItemBaseStepParentBinding((ConstraintLayout) rootView, ivParentCheck, ivUpDown,
          tvParentTitle, viewLine);
    }
    // If only view_line is absent, the first three lookups pass, id is R.id.view_line, and the
    // thrown message ends with id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
