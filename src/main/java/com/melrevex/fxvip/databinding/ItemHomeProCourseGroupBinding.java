/*
 * Binds the item_home_pro_course_group layout: a reservation button, an avatar, a title and a
 * second title, a price and a struck-through price. inflate builds the item and passes its root to
 * bind. bind checks each child by id in a fixed order and throws a NullPointerException naming the
 * first one absent. Unlike the other children, container is not searched for: it is the root view
 * itself. As a result, container and getRoot refer to the same ConstraintLayout.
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
import com.melrevex.fxvip.widget.StrikeThruTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeProCourseGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btReservation;

  /**
   * The same object as rootView, exposed under a public name; changing its layout params or
   * children changes the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final StrikeThruTextView tvStrikethroughPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ItemHomeProCourseGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btReservation, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvPrice,
      @NonNull TextView tvSecondTitle, @NonNull StrikeThruTextView tvStrikethroughPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btReservation = btReservation;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.tvPrice = tvPrice;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStrikethroughPrice = tvStrikethroughPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step; the optional addView below attaches the item, so bind
    // works on the item root and never on the parent.
    View root = inflater.inflate(R.layout.item_home_pro_course_group, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProCourseGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break always leaves it naming the failed lookup.
    missingId: {
      id = R.id.bt_reservation;
      MaterialButton btReservation = ViewBindings.findChildViewById(rootView, id);
      if (btReservation == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step can never take the missing-id
      // exit. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_strikethrough_price;
      StrikeThruTextView tvStrikethroughPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikethroughPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which gives the same object as
      // container.
      return new ItemHomeProCourseGroupBinding((ConstraintLayout) rootView, btReservation, container,
          ivAvatar, tvPrice, tvSecondTitle, tvStrikethroughPrice, tvTitle);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
