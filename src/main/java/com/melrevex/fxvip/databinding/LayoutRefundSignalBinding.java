/*
 * Binds layout_refund_signal, where the root ConstraintLayout doubles as contentLayout and two
 * ImageViews, iv_right_arrow and iv_sign, are found under it. bind casts the root first, then
 * looks up the two ids in order. It throws with the name of the first missing one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutRefundSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSign;

  private LayoutRefundSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivSign) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivRightArrow = ivRightArrow;
    this.ivSign = ivSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_refund_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundSignalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so contentLayout and getRoot() return the same
      // object. The cast runs before any lookup, so a wrong root type fails with
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      return new LayoutRefundSignalBinding((ConstraintLayout) rootView, contentLayout, ivRightArrow,
          ivSign);
    }
    // Only the two child ids can reach here, since the root needs no id check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
