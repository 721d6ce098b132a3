/*
 * Gives typed, final references to four required child views of the view_joint_layout resource
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up ll_joint, tv_joint_discount, tv_joint_single_buy and tv_joint_tip in that
 * order, then builds the object through the private constructor. If any lookup fails, bind throws
 * a NullPointerException naming the missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewJointLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llJoint;

  @NonNull
  public final TextView tvJointDiscount;

  @NonNull
  public final TextView tvJointSingleBuy;

  @NonNull
  public final TextView tvJointTip;

  /**
   * Private, so instances come only from bind, and every stored reference is a view that bind has
   * found.
   */
  private ViewJointLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llJoint,
      @NonNull TextView tvJointDiscount, @NonNull TextView tvJointSingleBuy,
      @NonNull TextView tvJointTip) {
    this.rootView = rootView;
    this.llJoint = llJoint;
    this.tvJointDiscount = tvJointDiscount;
    this.tvJointSingleBuy = tvJointSingleBuy;
    this.tvJointTip = tvJointTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which is what bind
    // needs; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_joint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the lookups search only beneath it.
   */
  @NonNull
  public static ViewJointLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check skips the return and falls through to the throw, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.ll_joint;
      LinearLayout llJoint = ViewBindings.findChildViewById(rootView, id);
      if (llJoint == null) {
        break missingId;
      }

      id = R.id.tv_joint_discount;
      TextView tvJointDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvJointDiscount == null) {
        break missingId;
      }

      id = R.id.tv_joint_single_buy;
      TextView tvJointSingleBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvJointSingleBuy == null) {
        break missingId;
      }

      id = R.id.tv_joint_tip;
      TextView tvJointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJointTip == null) {
        break missingId;
      }

      return new ViewJointLayoutBinding((ConstraintLayout) rootView, llJoint, tvJointDiscount,
          tvJointSingleBuy, tvJointTip);
    }
    // Example: if ll_joint and tv_joint_discount are found but tv_joint_single_buy is not, id is
    // R.id.tv_joint_single_buy here, and only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
