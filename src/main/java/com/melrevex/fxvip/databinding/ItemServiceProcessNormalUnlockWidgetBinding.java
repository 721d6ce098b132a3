/*
 * Binds the six child views of item_service_process_normal_unlock_widget to typed final fields
 * under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind resolves
 * each child by ID in declaration order and either constructs the binding or throws a
 * NullPointerException that carries the resource name of the first child it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.widget.IconFontTextView;

public final class ItemServiceProcessNormalUnlockWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView ivSign;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives only values that bind has already checked for null.
   */
  private ItemServiceProcessNormalUnlockWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView ivSign, @NonNull Space spaceBottom, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvMoreInfo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.spaceBottom = spaceBottom;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProcessNormalUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProcessNormalUnlockWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the optional addView below is the single attach
    // point.
    View root = inflater.inflate(R.layout.item_service_process_normal_unlock_widget, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProcessNormalUnlockWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sign;
      IconFontTextView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemServiceProcessNormalUnlockWidgetBinding((ConstraintLayout) rootView, ivSign,
          spaceBottom, tvAction, tvContent, tvMoreInfo, tvTip);
    }
    // For example, if only tv_tip is missing, the five lookups before it succeed and the message
    // names tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
