/*
 * Wraps one inflated item_home_hot_course layout and exposes its views as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind resolves
 * each child view by id and builds the binding only when every one of them is present. clContent
 * is not looked up: it is the root view itself, cast to ConstraintLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalPriceView;
import com.melrevex.fxvip.widget.SingleLineFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeHotCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btReservation;

  /**
   * Same object that getRoot returns, because bind casts the root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final NormalPriceView normalPrice;

  @NonNull
  public final SingleLineFlowLayout tagContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeHotCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btReservation, @NonNull ConstraintLayout clContent,
      @NonNull ShapeableImageView ivAvatar, @NonNull NormalPriceView normalPrice,
      @NonNull SingleLineFlowLayout tagContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btReservation = btReservation;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.normalPrice = normalPrice;
    this.tagContainer = tagContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. With attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_home_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this block
    // with id still naming that view, so the code after the block reports the first missing one.
    // For example, with no iv_avatar child, the message ends with the resource name of
    // R.id.iv_avatar.
    missingId: {
      id = R.id.bt_reservation;
      MaterialButton btReservation = ViewBindings.findChildViewById(rootView, id);
      if (btReservation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.normal_price;
      NormalPriceView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.tag_container;
      SingleLineFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeHotCourseBinding((ConstraintLayout) rootView, btReservation, clContent,
          ivAvatar, normalPrice, tagContainer, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
