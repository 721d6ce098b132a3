/*
 * Holds the four child views of the item_college_major layout under a ConstraintLayout root: an
 * androidx legacy Space (id space_divide) and three TextViews for level, name and year. inflate
 * creates the views from the layout and passes the root to bind. bind looks up each id in turn and
 * returns a holder only when all four exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCollegeMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The androidx.legacy Space class, not android.widget.Space. The layout element for space_divide
   * must be of this type for the typed lookup to fit.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView year;

  private ItemCollegeMajorBinding(@NonNull ConstraintLayout rootView, @NonNull Space divider,
      @NonNull TextView level, @NonNull TextView name, @NonNull TextView year) {
    this.rootView = rootView;
    this.divider = divider;
    this.level = level;
    this.name = name;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later gives the row layout params for its container without
    // adding it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_college_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeMajorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Checked in the order space_divide, tv_major_level, tv_major_name, tv_major_year. If only
    // tv_major_year is missing, the first three lookups succeed and the message names
    // tv_major_year.
    missingId: {
      id = R.id.space_divide;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_major_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_major_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemCollegeMajorBinding((ConstraintLayout) rootView, divider, level, name, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
