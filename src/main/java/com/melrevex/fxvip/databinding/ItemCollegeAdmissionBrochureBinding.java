/*
 * Binds the item_college_admission_brochure layout, a ConstraintLayout root with a Space divider
 * and TextViews for the brochure name and the time. Inflation hands off to bind, which returns a
 * binding only when all three children are found by ID.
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

public final class ItemCollegeAdmissionBrochureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space is the androidx.legacy.widget class, so the view at space_divide must be that class or
   * the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView brochureName;

  @NonNull
  public final TextView time;

  private ItemCollegeAdmissionBrochureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space divider, @NonNull TextView brochureName, @NonNull TextView time) {
    this.rootView = rootView;
    this.divider = divider;
    this.brochureName = brochureName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeAdmissionBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeAdmissionBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached against parent to get layout params, then attached only on
    // request; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_college_admission_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeAdmissionBrochureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run divider, name, then time; id tracks the current one so that a break reports
    // which view is absent.
    missingId: {
      id = R.id.space_divide;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_brochure_name;
      TextView brochureName = ViewBindings.findChildViewById(rootView, id);
      if (brochureName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCollegeAdmissionBrochureBinding((ConstraintLayout) rootView, divider,
          brochureName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
