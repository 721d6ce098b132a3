/*
 * Binds the item_order_detail_joint_parent layout: its root ConstraintLayout and three children
 * reached by id. Both inflate overloads pass the inflated root to bind. Bind checks the children
 * in order and throws on the first missing one, so the private constructor only ever gets non-null
 * views. conRoot and the value getRoot returns are the same root object.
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

public final class ItemOrderDetailJointParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSave;

  /**
   * Filled from the id tv_select_subkect, which is spelled unlike this field, so the layout must
   * use that exact id.
   */
  @NonNull
  public final TextView tvSelectSubject;

  private ItemOrderDetailJointParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ImageView ivArrow, @NonNull TextView tvSave,
      @NonNull TextView tvSelectSubject) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.ivArrow = ivArrow;
    this.tvSave = tvSave;
    this.tvSelectSubject = tvSelectSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailJointParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailJointParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent; attaching is left
    // to addView.
    View root = inflater.inflate(R.layout.item_order_detail_joint_parent, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailJointParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // before any child is checked.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_subkect;
      TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      return new ItemOrderDetailJointParentBinding((ConstraintLayout) rootView, conRoot, ivArrow,
          tvSave, tvSelectSubject);
    }
    // id is always assigned when this runs, since each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
