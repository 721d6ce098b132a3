/*
 * Wraps the root of the item_confirm_order_product_info layout together with direct references to
 * sixteen of its child views, so callers read fields instead of searching the view tree each time.
 * Both inflate overloads load the layout and pass its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind resolves every child once and either builds the binding with all
 * references set or throws, naming the first id it could not find. All references are final and
 * fixed when the binding is built.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.OrderItemView;

public final class ItemConfirmOrderProductInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupAttribute;

  @NonNull
  public final LinearLayout groupDistributionRights;

  @NonNull
  public final LinearLayout groupNormalRights;

  @NonNull
  public final LinearLayout groupShipping;

  @NonNull
  public final LinearLayout locationNotSupportLayout;

  /**
   * The view found under order_item_view is assigned to this OrderItemView type, so the layout
   * element must be that class or a subclass or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final OrderItemView orderItemView;

  /**
   * Two Space classes are in use: this field is the androidx.legacy one, while spaceItemDivider
   * below is the platform android.widget one. Each must match the class the layout declares for
   * its id.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final android.widget.Space spaceItemDivider;

  @NonNull
  public final TextView tvDistributionTitle;

  @NonNull
  public final TextView tvDistributionValue;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvOtherValue;

  @NonNull
  public final TextView tvRightsTitle;

  @NonNull
  public final TextView tvRightsValue;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvShippingTip;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private ItemConfirmOrderProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupAttribute, @NonNull LinearLayout groupDistributionRights,
      @NonNull LinearLayout groupNormalRights, @NonNull LinearLayout groupShipping,
      @NonNull LinearLayout locationNotSupportLayout, @NonNull OrderItemView orderItemView,
      @NonNull Space spaceBottom, @NonNull android.widget.Space spaceItemDivider,
      @NonNull TextView tvDistributionTitle, @NonNull TextView tvDistributionValue,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvOtherValue,
      @NonNull TextView tvRightsTitle, @NonNull TextView tvRightsValue,
      @NonNull TextView tvShippingCost, @NonNull TextView tvShippingTip) {
    this.rootView = rootView;
    this.groupAttribute = groupAttribute;
    this.groupDistributionRights = groupDistributionRights;
    this.groupNormalRights = groupNormalRights;
    this.groupShipping = groupShipping;
    this.locationNotSupportLayout = locationNotSupportLayout;
    this.orderItemView = orderItemView;
    this.spaceBottom = spaceBottom;
    this.spaceItemDivider = spaceItemDivider;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvDistributionValue = tvDistributionValue;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOtherValue = tvOtherValue;
    this.tvRightsTitle = tvRightsTitle;
    this.tvRightsValue = tvRightsValue;
    this.tvShippingCost = tvShippingCost;
    this.tvShippingTip = tvShippingTip;
  }

  /**
   * Returns the root that was passed to bind, even when inflate attached it to a parent; the
   * parent is never returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left detached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemConfirmOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A given parent still supplies the root's layout params, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.item_confirm_order_product_info, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderProductInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below with id still holding the id
    // that was not found, and only a full pass reaches the return.
    missingId: {
      // Lookups follow alphabetical order of the id names, so when several views are missing, the
      // one whose id sorts first is reported.
      id = R.id.group_attribute;
      LinearLayout groupAttribute = ViewBindings.findChildViewById(rootView, id);
      if (groupAttribute == null) {
        break missingId;
      }

      id = R.id.group_distribution_rights;
      LinearLayout groupDistributionRights = ViewBindings.findChildViewById(rootView, id);
      if (groupDistributionRights == null) {
        break missingId;
      }

      id = R.id.group_normal_rights;
      LinearLayout groupNormalRights = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalRights == null) {
        break missingId;
      }

      id = R.id.group_shipping;
      LinearLayout groupShipping = ViewBindings.findChildViewById(rootView, id);
      if (groupShipping == null) {
        break missingId;
      }

      id = R.id.ll_location_not_support;
      LinearLayout locationNotSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationNotSupportLayout == null) {
        break missingId;
      }

      id = R.id.order_item_view;
      OrderItemView orderItemView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_item_divider;
      android.widget.Space spaceItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (spaceItemDivider == null) {
        break missingId;
      }

      id = R.id.tv_distribution_title;
      TextView tvDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTitle == null) {
        break missingId;
      }

      id = R.id.tv_distribution_value;
      TextView tvDistributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionValue == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_value;
      TextView tvOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherValue == null) {
        break missingId;
      }

      id = R.id.tv_rights_title;
      TextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_rights_value;
      TextView tvRightsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsValue == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tv_shipping_tip;
      TextView tvShippingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTip == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is the layout's LinearLayout root, beneath which
      // all the children were found.
      return new ItemConfirmOrderProductInfoBinding((LinearLayout) rootView, groupAttribute,
          groupDistributionRights, groupNormalRights, groupShipping, locationNotSupportLayout,
          orderItemView, spaceBottom, spaceItemDivider, tvDistributionTitle, tvDistributionValue,
          tvOtherTitle, tvOtherValue, tvRightsTitle, tvRightsValue, tvShippingCost, tvShippingTip);
    }
    // Turns the numeric id back into its full resource name, so a layout lacking tv_shipping_tip
    // yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
