/*
 * Binds the item_college_apply_plan_form_college layout, a ConstraintLayout root with a
 * NoScrollRecyclerView of majors, a bottom Space and four TextViews for name, tag, location and
 * position. Both inflate overloads create the view tree and pass it to bind. bind looks up the six
 * children one by one and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing ID.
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

import com.melrevex.common.commonwidget.NoScrollRecyclerView;
import com.melrevex.fxvip.R;

public final class ItemCollegeApplyPlanFormCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final TextView collegeTag;

  @NonNull
  public final TextView location;

  /**
   * The list is typed as NoScrollRecyclerView from the common widget package, so the layout's
   * rcv_major element must be that class for the lookup's assignment to succeed.
   */
  @NonNull
  public final NoScrollRecyclerView majorList;

  @NonNull
  public final TextView position;

  private ItemCollegeApplyPlanFormCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView collegeName, @NonNull TextView collegeTag,
      @NonNull TextView location, @NonNull NoScrollRecyclerView majorList,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.collegeName = collegeName;
    this.collegeTag = collegeTag;
    this.location = location;
    this.majorList = majorList;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeApplyPlanFormCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeApplyPlanFormCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root layout params from parent; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_college_apply_plan_form_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeApplyPlanFormCollegeBinding bind(@NonNull View rootView) {
    // The lookup order here is rcv_major, space_bottom, then the four text views, which is not the
    // order of the constructor parameters; the first absent ID ends the search.
    int id;
    missingId: {
      id = R.id.rcv_major;
      NoScrollRecyclerView majorList = ViewBindings.findChildViewById(rootView, id);
      if (majorList == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The view with ID tv_college_location feeds the location field.
      id = R.id.tv_college_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_college_name;
      TextView collegeName = ViewBindings.findChildViewById(rootView, id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.tv_college_tag;
      TextView collegeTag = ViewBindings.findChildViewById(rootView, id);
      if (collegeTag == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new ItemCollegeApplyPlanFormCollegeBinding((ConstraintLayout) rootView, bottomSpace,
          collegeName, collegeTag, location, majorList, position);
    }
    // For example, with only tv_position missing, five lookups succeed and the message names
    // tv_position's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
