/*
 * Binds one inflated item_base_step_child_new layout, with the same four field names and types as
 * ItemBaseStepChildBinding, but read from a different layout resource. inflate creates the view
 * tree and passes its root to bind, which resolves every child by id and builds the binding only
 * when all are present. A caller holding a view it inflated itself can go straight to bind.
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

public final class ItemBaseStepChildNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChildCheck;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final View viewLine;

  private ItemBaseStepChildNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChildCheck, @NonNull ImageView ivUpDown, @NonNull TextView tvChildTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChildCheck = ivChildCheck;
    this.ivUpDown = ivUpDown;
    this.tvChildTitle = tvChildTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseStepChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root; the explicit addView below does it, and a
    // null parent with attachToParent true cannot be added to.
    View root = inflater.inflate(R.layout.item_base_step_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepChildNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_child_check;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id, which the check below turns into a break.
      ImageView ivChildCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCheck == null) {
        break missingId;
      }

      id = R.id.iv_up_down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The constructor is private and called only here, after each lookup has returned non-null.
      return new ItemBaseStepChildNewBinding((ConstraintLayout) rootView, ivChildCheck, ivUpDown,
          tvChildTitle, viewLine);
    }
    // Resolves the last id tried to its resource name; with tv_child_title missing, the message
    // would end with id/tv_child_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
