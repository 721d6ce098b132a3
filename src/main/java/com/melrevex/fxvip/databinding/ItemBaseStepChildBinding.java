/*
 * Binds one inflated item_base_step_child layout, keeping two images, a title text and a line view
 * in final fields typed as the layout declares them. Both inflate methods create the layout and
 * end in bind, and bind alone can wrap a view inflated elsewhere. bind looks up every child once
 * and either returns a full binding or throws, so no field is left null.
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

public final class ItemBaseStepChildBinding implements ViewBinding {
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

  private ItemBaseStepChildBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBaseStepChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseStepChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and adding is done below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_base_step_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseStepChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_child_check;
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

      // Reached only after all four lookups succeed; the root itself must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ItemBaseStepChildBinding((ConstraintLayout) rootView, ivChildCheck, ivUpDown,
          tvChildTitle, viewLine);
    }
    // If iv_child_check is found but iv_up_down is not, id still holds R.id.iv_up_down, so the
    // message ends with id/iv_up_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
