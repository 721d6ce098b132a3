/*
 * Binds the item_college_apply_plan_form_major layout, a ConstraintLayout root with two Space
 * views and six TextViews. inflate creates the view tree and hands it to bind. bind looks up all
 * eight children by ID in a fixed order and builds the binding only when each one is present; the
 * first absent ID is reported in a NullPointerException.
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

public final class ItemCollegeApplyPlanFormMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomSpace and centerSpace are androidx.legacy Space views that hold no content, yet bind
   * still requires both to exist.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView lengthTitle;

  @NonNull
  public final TextView majorDescription;

  @NonNull
  public final TextView majorName;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView planTitle;

  private ItemCollegeApplyPlanFormMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull Space centerSpace, @NonNull TextView length,
      @NonNull TextView lengthTitle, @NonNull TextView majorDescription,
      @NonNull TextView majorName, @NonNull TextView plan, @NonNull TextView planTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.centerSpace = centerSpace;
    this.length = length;
    this.lengthTitle = lengthTitle;
    this.majorDescription = majorDescription;
    this.majorName = majorName;
    this.plan = plan;
    this.planTitle = planTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeApplyPlanFormMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeApplyPlanFormMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it gets layout params from parent without being attached;
    // attaching follows only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_college_apply_plan_form_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeApplyPlanFormMajorBinding bind(@NonNull View rootView) {
    // id is set before each of the eight lookups, so whichever lookup breaks out leaves its own ID
    // for the error message.
    int id;
    missingId: {
      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The view with ID space_center_horizon is stored as centerSpace.
      id = R.id.space_center_horizon;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.tv_length_title;
      TextView lengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (lengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_major_description;
      TextView majorDescription = ViewBindings.findChildViewById(rootView, id);
      if (majorDescription == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView majorName = ViewBindings.findChildViewById(rootView, id);
      if (majorName == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      // Arguments are passed by position, so swapping two parameters of the same type, such as
      // length and plan, would still compile and bind the wrong views.
      return new ItemCollegeApplyPlanFormMajorBinding((ConstraintLayout) rootView, bottomSpace,
          centerSpace, length, lengthTitle, majorDescription, majorName, plan, planTitle);
    }
    // With tv_plan missing, for example, six lookups succeed, id is left at R.id.tv_plan, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
