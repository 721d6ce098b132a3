/*
 * Gives typed access to the item_college_subject layout: a ConstraintLayout root with an androidx
 * legacy Space divider and two TextViews for level and name. inflate creates the views and then
 * calls bind. bind resolves space_divide, tv_subject_level and tv_subject_name in order and builds
 * the holder only when all three are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemCollegeSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the androidx.legacy Space type, found by the id space_divide.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  private ItemCollegeSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull Space divider,
      @NonNull TextView level, @NonNull TextView name) {
    this.rootView = rootView;
    this.divider = divider;
    this.level = level;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_college_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // If space_divide is absent, the search stops at once and reports it, even when the TextViews
    // are absent too.
    missingId: {
      id = R.id.space_divide;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_subject_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three fields are non-null at this point; a root that is not a ConstraintLayout throws
      // ClassCastException on the cast.
      return new ItemCollegeSubjectBinding((ConstraintLayout) rootView, divider, level, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
