/*
 * Binds the item_home_recommendation_group layout: a cover image, a course RecyclerView, a Space
 * above the courses, and an included see-more layout. inflate builds the layout and sends its root
 * to bind. bind finds each child in order, wrapping the include in its own binding, and throws a
 * NullPointerException naming the first id it cannot find. The include reaches callers as a
 * LayoutHomeWidgetSeeMoreBinding, so its inner views are read through layoutBtn.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemHomeRecommendationGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * A nested binding, not a View; the included root is wrapped in bind.
   */
  @NonNull
  public final LayoutHomeWidgetSeeMoreBinding layoutBtn;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final Space spaceCourseTop;

  /**
   * Private; instances come only from bind.
   */
  private ItemHomeRecommendationGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull LayoutHomeWidgetSeeMoreBinding layoutBtn,
      @NonNull RecyclerView rvCourse, @NonNull Space spaceCourseTop) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutBtn = layoutBtn;
    this.rvCourse = rvCourse;
    this.spaceCourseTop = spaceCourseTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_recommendation_group, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendationGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_cover is found but layout_btn is not, id ends as R.id.layout_btn, and the nested bind,
    // rv_course and space_course_top never run.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      View layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }
      // Runs only after the include itself was found, so it is never handed a null view.
      LayoutHomeWidgetSeeMoreBinding binding_layoutBtn = LayoutHomeWidgetSeeMoreBinding.bind(layoutBtn);

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.space_course_top;
      Space spaceCourseTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceCourseTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHomeRecommendationGroupBinding((ConstraintLayout) rootView, ivCover,
          binding_layoutBtn, rvCourse, spaceCourseTop);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
