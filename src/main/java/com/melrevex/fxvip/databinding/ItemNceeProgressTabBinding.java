/*
 * Binds the item_ncee_progress_tab layout, whose ConstraintLayout root holds an icon and two text
 * views. inflate creates the layout and passes it to bind. bind finds the three children in order
 * beneath the root and throws with the first absent id if any of them is not there.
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

public final class ItemNceeProgressTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final TextView tvTabSubTitle;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private; reached only from bind, with all three views already checked for null.
   */
  private ItemNceeProgressTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenterIcon, @NonNull TextView tvTabSubTitle,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivCenterIcon = ivCenterIcon;
    this.tvTabSubTitle = tvTabSubTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNceeProgressTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView does it instead, so a null parent is allowed
   * only with attachToParent false.
   */
  @NonNull
  public static ItemNceeProgressTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ncee_progress_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceeProgressTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_sub_title;
      TextView tvTabSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookups. A root of another type passes them all and then
      // fails here with a ClassCastException.
      return new ItemNceeProgressTabBinding((ConstraintLayout) rootView, ivCenterIcon,
          tvTabSubTitle, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_center_icon is absent, the message names it even when both text views are absent too,
    // because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
