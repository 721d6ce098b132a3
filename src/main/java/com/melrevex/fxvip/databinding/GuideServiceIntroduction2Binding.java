/*
 * Binds guide_service_introduction_2, whose ConstraintLayout root holds two ImageViews and an
 * androidx.legacy Space. Callers either inflate the layout here or pass an existing root to bind.
 * bind checks the three IDs in order and throws on the first one not found; otherwise it returns a
 * holder of final references.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class GuideServiceIntroduction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivGuideCourse;

  @NonNull
  public final ImageView ivGuideTargetTab;

  @NonNull
  public final Space spaceCenterCourse;

  private GuideServiceIntroduction2Binding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivGuideCourse, @NonNull ImageView ivGuideTargetTab,
      @NonNull Space spaceCenterCourse) {
    this.root = root;
    this.ivGuideCourse = ivGuideCourse;
    this.ivGuideTargetTab = ivGuideTargetTab;
    this.spaceCenterCourse = spaceCenterCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideServiceIntroduction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideServiceIntroduction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned view the layout
    // root, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.guide_service_introduction_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideServiceIntroduction2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_course;
      ImageView ivGuideCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCourse == null) {
        break missingId;
      }

      id = R.id.iv_guide_target_tab;
      ImageView ivGuideTargetTab = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTargetTab == null) {
        break missingId;
      }

      id = R.id.space_center_course;
      // The Space type here comes from androidx.legacy.widget. The view with this ID must be an
      // instance of that class, or the assignment throws ClassCastException.
      Space spaceCenterCourse = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenterCourse == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to ConstraintLayout.
      return new GuideServiceIntroduction2Binding((ConstraintLayout) rootView, ivGuideCourse,
          ivGuideTargetTab, spaceCenterCourse);
    }
    // If iv_guide_course is absent, id still holds its ID, the other two lookups are skipped, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
