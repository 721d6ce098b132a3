/*
 * Binds one inflated item_base_step_parent_new layout, exposing the same four fields as
 * ItemBaseStepParentBinding but for a different layout resource. Either inflate method creates the
 * views and forwards the root to bind; bind resolves each child once by id and returns a binding
 * only when all four exist. Callers then read the final fields instead of searching the view tree
 * again.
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

public final class ItemBaseStepParentNewBinding implements ViewBinding {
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

  private ItemBaseStepParentNewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBaseStepParentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepParentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only for layout params; attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_base_step_parent_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepParentNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_parent_check;
      // A view found with this id but of another class makes the assignment to ImageView throw
      // ClassCastException, not the missing-id exception.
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

      // Only reached when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemBaseStepParentNewBinding((ConstraintLayout) rootView, ivParentCheck, ivUpDown,
          tvParentTitle, viewLine);
    }
    // If iv_parent_check is missing, the search stops at the first step, id is
    // R.id.iv_parent_check, and the message ends with id/iv_parent_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
