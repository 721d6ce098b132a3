/*
 * Binds the view_home_manager_tab tree. Its root is exposed both privately as rootView and
 * publicly as rootLayout, next to two Group widgets, three images and two text views. Both inflate
 * overloads end in bind. Bind casts the root first, then checks seven child ids in order and
 * throws with the name of the first one it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewHomeManagerTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView, so it matches what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupHomeSelect;

  @NonNull
  public final Group groupTourSelect;

  @NonNull
  public final ImageView ivIconHomeTabSelected;

  @NonNull
  public final ImageView ivTourTabSelected;

  @NonNull
  public final ImageView ivTourTabUnselect;

  @NonNull
  public final TextView tvHomeTabSelected;

  @NonNull
  public final TextView tvHomeTabUnselect;

  /**
   * Only bind calls this, after every child was found, and it passes the same root reference for
   * both rootView and rootLayout.
   */
  private ViewHomeManagerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Group groupHomeSelect,
      @NonNull Group groupTourSelect, @NonNull ImageView ivIconHomeTabSelected,
      @NonNull ImageView ivTourTabSelected, @NonNull ImageView ivTourTabUnselect,
      @NonNull TextView tvHomeTabSelected, @NonNull TextView tvHomeTabUnselect) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.groupHomeSelect = groupHomeSelect;
    this.groupTourSelect = groupTourSelect;
    this.ivIconHomeTabSelected = ivIconHomeTabSelected;
    this.ivTourTabSelected = ivTourTabSelected;
    this.ivTourTabUnselect = ivTourTabUnselect;
    this.tvHomeTabSelected = tvHomeTabSelected;
    this.tvHomeTabUnselect = tvHomeTabUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeManagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeManagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout parameters. The
    // next line attaches it only on request, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_home_manager_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeManagerTabBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step records its id before searching, so a break leaves id naming the failed view. For
    // example, if group_tour_select is missing, the second check breaks and that id is reported.
    missingId: {
      id = R.id.group_home_select;
      // A null result means no view under the root carries this id. A view of another class with
      // this id throws ClassCastException at the assignment.
      Group groupHomeSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeSelect == null) {
        break missingId;
      }

      id = R.id.group_tour_select;
      Group groupTourSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupTourSelect == null) {
        break missingId;
      }

      id = R.id.iv_icon_home_tab_selected;
      ImageView ivIconHomeTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHomeTabSelected == null) {
        break missingId;
      }

      id = R.id.iv_tour_tab_selected;
      ImageView ivTourTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivTourTabSelected == null) {
        break missingId;
      }

      id = R.id.iv_tour_tab_unselect;
      ImageView ivTourTabUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivTourTabUnselect == null) {
        break missingId;
      }

      id = R.id.tv_home_tab_selected;
      TextView tvHomeTabSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTabSelected == null) {
        break missingId;
      }

      id = R.id.tv_home_tab_unselect;
      TextView tvHomeTabUnselect = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTabUnselect == null) {
        break missingId;
      }

      // Casting rootView again gives back the same reference already held in rootLayout.
      return new ViewHomeManagerTabBinding((ConstraintLayout) rootView, rootLayout,
          groupHomeSelect, groupTourSelect, ivIconHomeTabSelected, ivTourTabSelected,
          ivTourTabUnselect, tvHomeTabSelected, tvHomeTabUnselect);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
