/*
 * Binds the school-info input layout. inflate builds the tree, and bind resolves eight children
 * under the root: a button, a divider, an inner layout, the title bar, the area and name labels,
 * the area value text and the school-name input. It then passes all of them, with the root, to a
 * private constructor. Several fields differ from their ids, so the lookup list in bind, not the
 * field names, shows which view each field holds. If any child is missing, bind throws and names
 * the first absent one.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityInputSchoolInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divide1;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final NormalTitleBar titleBar;

  @NonNull
  public final TextView schoolAreaValue;

  @NonNull
  public final TextView tvSchoolAreaTitle;

  @NonNull
  public final EditText schoolNameInput;

  @NonNull
  public final TextView tvSchoolNameTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. schoolAreaValue and
   * tvSchoolAreaTitle are adjacent TextView parameters, so swapping them would still compile.
   */
  private ActivityInputSchoolInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull View divide1, @NonNull ConstraintLayout llRoot,
      @NonNull NormalTitleBar titleBar, @NonNull TextView schoolAreaValue,
      @NonNull TextView tvSchoolAreaTitle, @NonNull EditText schoolNameInput,
      @NonNull TextView tvSchoolNameTitle) {
    this.rootView = rootView;
    this.button = button;
    this.divide1 = divide1;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
    this.schoolAreaValue = schoolAreaValue;
    this.tvSchoolAreaTitle = tvSchoolAreaTitle;
    this.schoolNameInput = schoolNameInput;
    this.tvSchoolNameTitle = tvSchoolNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSchoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_school_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSchoolInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so a view of any kind with this id passes the
      // lookup.
      id = R.id.divide_1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The area value is read from tv_school_area; its label uses tv_school_area_title two
      // lookups below.
      id = R.id.tv_school_area;
      TextView schoolAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (schoolAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_school_area_title;
      TextView tvSchoolAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolAreaTitle == null) {
        break missingId;
      }

      // The id tv_school_name refers to an EditText here. The generic return of findChildViewById
      // is unchecked, so a different view type under this id throws ClassCastException at this
      // assignment.
      id = R.id.tv_school_name;
      EditText schoolNameInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameInput == null) {
        break missingId;
      }

      id = R.id.tv_school_name_title;
      TextView tvSchoolNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolNameTitle == null) {
        break missingId;
      }

      return new ActivityInputSchoolInfoBinding((ConstraintLayout) rootView, button, divide1,
          llRoot, titleBar, schoolAreaValue, tvSchoolAreaTitle, schoolNameInput, tvSchoolNameTitle);
    }
    // The message uses the full resource name. If the divider was the first view not found, it
    // ends in id/divide_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
