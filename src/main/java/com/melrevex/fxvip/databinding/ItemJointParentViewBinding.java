/*
 * Binds the item_joint_parent_view layout: a ConstraintLayout root with two TextViews and a plain
 * View. inflate delegates to bind, which looks up the three children by id in order. Only when all
 * three exist does it call the private constructor. Otherwise it throws with the name of the first
 * absent one.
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

public final class ItemJointParentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentNameTip;

  /**
   * Held as a View, so any view type under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemJointParentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvParentName, @NonNull TextView tvParentNameTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvParentName = tvParentName;
    this.tvParentNameTip = tvParentNameTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJointParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJointParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_joint_parent_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJointParentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If tv_parent_name exists but tv_parent_name_tip does not, id is R.id.tv_parent_name_tip at
    // the break and view_line is never looked up.
    missingId: {
      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_name_tip;
      TextView tvParentNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvParentNameTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemJointParentViewBinding((ConstraintLayout) rootView, tvParentName,
          tvParentNameTip, viewLine);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
