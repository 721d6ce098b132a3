/*
 * Gives typed access to the item_tour_service_upgrade layout: a LinearLayout root holding an
 * ImageView icon and a RoundCornerTextView action label. inflate builds the tree and bind finds
 * iv_icon then tv_action, returning a binding only when both exist.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.corner.RoundCornerTextView;

public final class ItemTourServiceUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerTextView actionText;

  @NonNull
  public final ImageView icon;

  /**
   * Reached only from bind, after both children are found; icon precedes actionText as in the
   * lookups.
   */
  private ItemTourServiceUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull RoundCornerTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourServiceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourServiceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_tour_service_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourServiceUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null from either lookup breaks out here, skipping construction.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      RoundCornerTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the layout root; otherwise ClassCastException is
      // thrown.
      return new ItemTourServiceUpgradeBinding((LinearLayout) rootView, icon, actionText);
    }
    // For example, a layout with iv_icon but lacking tv_action gives a message ending in
    // id/tv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
