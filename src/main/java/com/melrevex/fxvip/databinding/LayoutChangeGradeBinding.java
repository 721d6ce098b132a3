/*
 * Wraps the layout_change_grade layout, whose root is a LinearLayout, and exposes that root and
 * two text views as fields. inflate builds the tree and delegates to bind. bind checks the two
 * text views in order and throws naming the first absent id, or else builds the binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutChangeGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns both from the one root view; layout
   * and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvChangeGrade;

  @NonNull
  public final TextView tvSchoolPoiDesc;

  private LayoutChangeGradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvChangeGrade, @NonNull TextView tvSchoolPoiDesc) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvChangeGrade = tvChangeGrade;
    this.tvSchoolPoiDesc = tvSchoolPoiDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only borrows parent's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_change_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeGradeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up by id, so this step never takes the missing-view
      // branch; a root of another type fails with ClassCastException instead.
      LinearLayout layout = (LinearLayout) rootView;

      // If both text views are missing, tv_change_grade is the one reported, because it is checked
      // first.
      TextView tvChangeGrade = ViewBindings.findChildViewById(rootView, R.id.tv_change_grade);
      if (tvChangeGrade == null) {
        id = R.id.tv_change_grade;
        break missingId;
      }

      TextView tvSchoolPoiDesc = ViewBindings.findChildViewById(rootView, R.id.tv_school_poi_desc);
      if (tvSchoolPoiDesc == null) {
        id = R.id.tv_school_poi_desc;
        break missingId;
      }

      return new LayoutChangeGradeBinding((LinearLayout) rootView, layout, tvChangeGrade,
          tvSchoolPoiDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
