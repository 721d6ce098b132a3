/*
 * Binds the item_course_chapter_list_child_myliving layout. Its LinearLayout root holds text views
 * for a planned class name, planned teaching and an explanation, plus a plain View at the bottom.
 * bind checks the four children by id and builds the holder, and the inflate overloads only
 * inflate the layout and delegate to bind. No image view is bound, so this holder has no reference
 * to an expand indicator.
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

public final class ItemCourseChapterListChildMylivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvClassExplanation;

  @NonNull
  public final TextView tvPlanClassName;

  @NonNull
  public final TextView tvPlanTeach;

  /**
   * Typed as a plain View, so bind accepts any view type found under v_blank_bottom_view.
   */
  @NonNull
  public final View vBlankBottomView;

  private ItemCourseChapterListChildMylivingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvClassExplanation,
      @NonNull TextView tvPlanClassName, @NonNull TextView tvPlanTeach,
      @NonNull View vBlankBottomView) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvClassExplanation = tvClassExplanation;
    this.tvPlanClassName = tvPlanClassName;
    this.tvPlanTeach = tvPlanTeach;
    this.vBlankBottomView = vBlankBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterListChildMylivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterListChildMylivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_chapter_list_child_myliving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterListChildMylivingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all four ids exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_class_explanation;
      TextView tvClassExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvClassExplanation == null) {
        break missingId;
      }

      id = R.id.tv_plan_class_name;
      TextView tvPlanClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanClassName == null) {
        break missingId;
      }

      id = R.id.tv_plan_teach;
      TextView tvPlanTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTeach == null) {
        break missingId;
      }

      id = R.id.v_blank_bottom_view;
      // Resolved last, so this view is reported missing only when all three text views are
      // present.
      View vBlankBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vBlankBottomView == null) {
        break missingId;
      }

      return new ItemCourseChapterListChildMylivingBinding((LinearLayout) rootView, layout,
          tvClassExplanation, tvPlanClassName, tvPlanTeach, vBlankBottomView);
    }
    // Converts the failing id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
