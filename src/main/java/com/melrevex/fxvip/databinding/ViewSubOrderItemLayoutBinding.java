/*
 * Wraps the view_sub_order_item_layout layout, whose root must be a ConstraintLayout, in a binding
 * with eleven typed fields. These cover an avatar, arrow and pickup-truck icons, an express layout
 * and trace text, an action list, a layout barrier, and the protection, quantity, subtitle and
 * title texts. Both inflate overloads create the layout unattached, optionally add it to parent,
 * and call bind. bind checks the ids in the order written below and throws, naming the first
 * missing one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSubOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView actionList;

  /**
   * A Material ShapeableImageView bound to iv_avatar.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView expressTraceText;

  @NonNull
  public final LinearLayout expressLayout;

  @NonNull
  public final ImageView pickupTruckIcon;

  @NonNull
  public final TextView protectionText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subTitleText;

  /**
   * The Barrier is a ConstraintLayout helper, but it still has an id and is a View, so bind
   * requires it like any other child.
   */
  @NonNull
  public final Barrier topInfoBarrier;

  /**
   * The lookup result is assigned to this project type. A view of another class under tv_title
   * therefore fails with ClassCastException at that assignment, not with a null.
   */
  @NonNull
  public final JustifyAlignTextView titleText;

  private ViewSubOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull RecyclerView actionList,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView expressTraceText,
      @NonNull LinearLayout expressLayout, @NonNull ImageView pickupTruckIcon,
      @NonNull TextView protectionText, @NonNull TextView quantityText,
      @NonNull TextView subTitleText, @NonNull Barrier topInfoBarrier,
      @NonNull JustifyAlignTextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.actionList = actionList;
    this.avatarImage = avatarImage;
    this.expressTraceText = expressTraceText;
    this.expressLayout = expressLayout;
    this.pickupTruckIcon = pickupTruckIcon;
    this.protectionText = protectionText;
    this.quantityText = quantityText;
    this.subTitleText = subTitleText;
    this.topInfoBarrier = topInfoBarrier;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to parent without adding it. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.view_sub_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubOrderItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves through the labeled break to the exception. For example, if
    // the barrier and tv_title are both absent, top_info_barrier is reported, because it is
    // checked first.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_pickup_truck;
      ImageView pickupTruckIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupTruckIcon == null) {
        break missingId;
      }

      id = R.id.layout_express;
      LinearLayout expressLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressLayout == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.top_info_barrier;
      Barrier topInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topInfoBarrier == null) {
        break missingId;
      }

      id = R.id.tv_express_trace;
      TextView expressTraceText = ViewBindings.findChildViewById(rootView, id);
      if (expressTraceText == null) {
        break missingId;
      }

      id = R.id.tv_protection;
      TextView protectionText = ViewBindings.findChildViewById(rootView, id);
      if (protectionText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, several of which share TextView or
      // ImageView types, so this order must match its parameter list rather than the lookup order
      // above.
      return new ViewSubOrderItemLayoutBinding((ConstraintLayout) rootView, arrowIcon, actionList,
          avatarImage, expressTraceText, expressLayout, pickupTruckIcon, protectionText,
          quantityText, subTitleText, topInfoBarrier, titleText);
    }
    // id is still the failing lookup, and getResourceName turns it into the full resource name
    // reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
