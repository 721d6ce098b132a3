/*
 * Binds the item_all_member layout, whose root is a ConstraintLayout, to six typed child views.
 * inflate builds the tree unattached, adds it to a parent only on request, and then calls bind.
 * bind resolves the six ids in order and either constructs the binding or throws, naming the first
 * missing id. Unlike the home and toolbar bindings, it has no field that aliases the root.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Holds final references only, set once by the private constructor after bind has checked each one
 * for null.
 */
public final class ItemAllMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitInvite;

  private ItemAllMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMemberType, @NonNull LinearLayout llRight, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvWaitInvite) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMemberType = ivMemberType;
    this.llRight = llRight;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWaitInvite = tvWaitInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with addView right
   * after inflating.
   */
  @NonNull
  public static ItemAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view at this layout's root, which bind needs; a given parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.item_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_head, iv_member_type, ll_right, tv_name, tv_time, tv_wait_invite. If
   * tv_name and tv_time are both missing, the error names tv_name, because the block stops at the
   * first null.
   */
  @NonNull
  public static ItemAllMemberBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_member_type;
      ImageView ivMemberType = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberType == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wait_invite;
      TextView tvWaitInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitInvite == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException only once every child has been found.
      return new ItemAllMemberBinding((ConstraintLayout) rootView, ivHead, ivMemberType, llRight,
          tvName, tvTime, tvWaitInvite);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here is
    // exactly that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
