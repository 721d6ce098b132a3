/*
 * Binds item_num, a ConstraintLayout root holding an iv_studying ImageView and a tv_brush_num
 * TextView, and exposes both as final fields. Both inflate overloads inflate the layout and call
 * bind. bind checks the two ids in order and builds the binding only when both are present.
 * Otherwise it throws with the first missing id's resource name.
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

public final class ItemNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudying;

  @NonNull
  public final TextView tvBrushNum;

  private ItemNumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStudying,
      @NonNull TextView tvBrushNum) {
    this.rootView = rootView;
    this.ivStudying = ivStudying;
    this.tvBrushNum = tvBrushNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so the root gets layout params from parent while the
    // addView below controls attachment.
    View root = inflater.inflate(R.layout.item_num, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, the block breaks here with id set to iv_studying, so that id is
      // reported rather than tv_brush_num.
      id = R.id.iv_studying;
      ImageView ivStudying = ViewBindings.findChildViewById(rootView, id);
      if (ivStudying == null) {
        break missingId;
      }

      id = R.id.tv_brush_num;
      TextView tvBrushNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemNumBinding((ConstraintLayout) rootView, ivStudying, tvBrushNum);
    }
    // id is whichever of the two lookups failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
