/*
 * Binds the item_confirm_order_user_rights layout: a ConstraintLayout root, three Group views, one
 * androidx.legacy Space, six TextViews and three plain View click areas. Both inflate overloads
 * load the layout and hand its root to bind, which can also be called directly on an already
 * inflated view. bind finds all thirteen children in one pass. It throws, naming the first id that
 * is absent, rather than returning a partial binding. The references are final and set once in the
 * private constructor.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemConfirmOrderUserRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group fields are ConstraintLayout Groups, so changing their visibility changes every view
   * each one references in the layout.
   */
  @NonNull
  public final Group groupAttribute;

  @NonNull
  public final Group groupDistributionRights;

  @NonNull
  public final Group groupNormalRights;

  /**
   * This Space is the androidx.legacy class, so the layout must declare that class under
   * space_bottom, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Space spaceBottom;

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

  /**
   * The click areas are typed as plain View, so the lookup accepts any view class under these ids;
   * only the id has to exist.
   */
  @NonNull
  public final View viewDistributionClickArea;

  @NonNull
  public final View viewOtherClickArea;

  @NonNull
  public final View viewRightsClickArea;

  /**
   * Private; instances come only from bind, after all thirteen lookups have succeeded.
   */
  private ItemConfirmOrderUserRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAttribute, @NonNull Group groupDistributionRights,
      @NonNull Group groupNormalRights, @NonNull Space spaceBottom,
      @NonNull TextView tvDistributionTitle, @NonNull TextView tvDistributionValue,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvOtherValue,
      @NonNull TextView tvRightsTitle, @NonNull TextView tvRightsValue,
      @NonNull View viewDistributionClickArea, @NonNull View viewOtherClickArea,
      @NonNull View viewRightsClickArea) {
    this.rootView = rootView;
    this.groupAttribute = groupAttribute;
    this.groupDistributionRights = groupDistributionRights;
    this.groupNormalRights = groupNormalRights;
    this.spaceBottom = spaceBottom;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvDistributionValue = tvDistributionValue;
    this.tvOtherTitle = tvOtherTitle;
    this.tvOtherValue = tvOtherValue;
    this.tvRightsTitle = tvRightsTitle;
    this.tvRightsValue = tvRightsValue;
    this.viewDistributionClickArea = viewDistributionClickArea;
    this.viewOtherClickArea = viewOtherClickArea;
    this.viewRightsClickArea = viewRightsClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderUserRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderUserRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_confirm_order_user_rights, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderUserRightsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break jumps past the return to the throw, with id still set to the lookup that failed.
    // The lookups run in alphabetical id order, so the first missing id in that order is the one
    // reported.
    missingId: {
      id = R.id.group_attribute;
      Group groupAttribute = ViewBindings.findChildViewById(rootView, id);
      if (groupAttribute == null) {
        break missingId;
      }

      id = R.id.group_distribution_rights;
      Group groupDistributionRights = ViewBindings.findChildViewById(rootView, id);
      if (groupDistributionRights == null) {
        break missingId;
      }

      id = R.id.group_normal_rights;
      Group groupNormalRights = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalRights == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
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

      id = R.id.view_distribution_click_area;
      View viewDistributionClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDistributionClickArea == null) {
        break missingId;
      }

      id = R.id.view_other_click_area;
      View viewOtherClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherClickArea == null) {
        break missingId;
      }

      id = R.id.view_rights_click_area;
      View viewRightsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRightsClickArea == null) {
        break missingId;
      }

      // Casts the view given to bind; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ItemConfirmOrderUserRightsBinding((ConstraintLayout) rootView, groupAttribute,
          groupDistributionRights, groupNormalRights, spaceBottom, tvDistributionTitle,
          tvDistributionValue, tvOtherTitle, tvOtherValue, tvRightsTitle, tvRightsValue,
          viewDistributionClickArea, viewOtherClickArea, viewRightsClickArea);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
