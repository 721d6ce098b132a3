/*
 * Binds the item_course_chapter_list_child layout: a LinearLayout root with an expand-status image
 * and five text views for a section's name, status, actual hours, actual lesson time and
 * explanation. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the six children by id in a fixed order and stops at the first one that is absent. The layout
 * field is the root itself rather than a separate child, and every field is final, so a holder
 * keeps the views it was bound to.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCourseChapterListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandStatus;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvActualClassHours;

  @NonNull
  public final TextView tvActualLessonDatetime;

  @NonNull
  public final TextView tvClassExplanation;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionStatus;

  /**
   * The constructor is private, so holders come only from bind, which has already checked that
   * each argument was found.
   */
  private ItemCourseChapterListChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandStatus, @NonNull LinearLayout layout,
      @NonNull TextView tvActualClassHours, @NonNull TextView tvActualLessonDatetime,
      @NonNull TextView tvClassExplanation, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionStatus) {
    this.rootView = rootView;
    this.ivExpandStatus = ivExpandStatus;
    this.layout = layout;
    this.tvActualClassHours = tvActualClassHours;
    this.tvActualLessonDatetime = tvActualLessonDatetime;
    this.tvClassExplanation = tvClassExplanation;
    this.tvSectionName = tvSectionName;
    this.tvSectionStatus = tvSectionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseChapterListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChapterListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the addView below applies the caller's attachToParent
    // choice. With attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.item_course_chapter_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChapterListChildBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_expand_status;
      ImageView ivExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStatus == null) {
        break missingId;
      }

      // The root is taken as the layout view without a lookup. A root of any other type throws
      // ClassCastException before any of the text views are searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_actual_class_hours;
      TextView tvActualClassHours = ViewBindings.findChildViewById(rootView, id);
      if (tvActualClassHours == null) {
        break missingId;
      }

      id = R.id.tv_actual_lesson_datetime;
      TextView tvActualLessonDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualLessonDatetime == null) {
        break missingId;
      }

      id = R.id.tv_class_explanation;
      TextView tvClassExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvClassExplanation == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_status;
      TextView tvSectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionStatus == null) {
        break missingId;
      }

      return new ItemCourseChapterListChildBinding((LinearLayout) rootView, ivExpandStatus, layout,
          tvActualClassHours, tvActualLessonDatetime, tvClassExplanation, tvSectionName,
          tvSectionStatus);
    }
    // Reached only by a break, with id still holding the lookup that returned null. For example, a
    // layout that lacks tv_section_status but has every earlier view produces a message naming
    // tv_section_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
