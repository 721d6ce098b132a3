/*
 * Wraps the include_no_course_layout view tree in an object that holds typed references to its
 * root ConstraintLayout and four required children, one of which is itself wrapped by
 * ItemGoOvertimeCourseBinding. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up each child by
 * ID and throws as soon as one is absent. After construction the object only stores these
 * references and keeps no other state.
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
import com.google.android.material.button.MaterialButton;

public final class IncludeNoCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, because bind fills both from the root view cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a nested binding built from the child with ID go_overtime_course, not the raw view.
   */
  @NonNull
  public final ItemGoOvertimeCourseBinding goOvertimeCourse;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final MaterialButton goHomeButton;

  @NonNull
  public final TextView tipText;

  private IncludeNoCourseLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull ItemGoOvertimeCourseBinding goOvertimeCourse,
      @NonNull ImageView placeholderImage, @NonNull MaterialButton goHomeButton,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.goOvertimeCourse = goOvertimeCourse;
    this.placeholderImage = placeholderImage;
    this.goHomeButton = goHomeButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeNoCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. The view
    // is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_no_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoCourseLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the first missing
    // child. For example, if iv_placeholder is absent, the message reports that ID and the later
    // lookups never run.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any ID
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.go_overtime_course;
      View goOvertimeCourse = ViewBindings.findChildViewById(rootView, id);
      if (goOvertimeCourse == null) {
        break missingId;
      }
      ItemGoOvertimeCourseBinding binding_goOvertimeCourse = ItemGoOvertimeCourseBinding.bind(goOvertimeCourse);

      id = R.id.iv_placeholder;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      MaterialButton goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new IncludeNoCourseLayoutBinding((ConstraintLayout) rootView, container,
          binding_goOvertimeCourse, placeholderImage, goHomeButton, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
