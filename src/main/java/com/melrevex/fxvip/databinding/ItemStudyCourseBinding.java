/*
 * Binds the item_study_course layout: a ConstraintLayout root holding a cover image, a progress
 * indicator with its background image and sign text, texts for course name, teacher, validity and
 * the study action, an evaluation row, two spacers and a background view. Both inflate overloads
 * create the view tree and delegate to bind. bind resolves all twelve children by id in a fixed
 * order and stops at the first one that is missing. Every field is final and set once in the
 * private constructor, so a binding always refers to the views of one inflated item.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemStudyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView progressBackground;

  @NonNull
  public final LinearLayout evaluationLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * bottomSpace uses the framework Space widget, while progressSpace uses the androidx.legacy
   * Space. The layout must declare each id with the matching class, or assigning the lookup result
   * throws a ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final androidx.legacy.widget.Space progressSpace;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView goStudyText;

  @NonNull
  public final TextView progressSignText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView validateTimeText;

  /**
   * Typed as plain View, so any view class declared under white_background satisfies the lookup.
   */
  @NonNull
  public final View whiteBackground;

  private ItemStudyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView coverImage,
      @NonNull ImageView progressBackground, @NonNull LinearLayout evaluationLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull Space bottomSpace,
      @NonNull androidx.legacy.widget.Space progressSpace, @NonNull TextView courseNameText,
      @NonNull TextView goStudyText, @NonNull TextView progressSignText,
      @NonNull TextView teacherText, @NonNull TextView validateTimeText,
      @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.progressBackground = progressBackground;
    this.evaluationLayout = evaluationLayout;
    this.progressIndicator = progressIndicator;
    this.bottomSpace = bottomSpace;
    this.progressSpace = progressSpace;
    this.courseNameText = courseNameText;
    this.goStudyText = goStudyText;
    this.progressSignText = progressSignText;
    this.teacherText = teacherText;
    this.validateTimeText = validateTimeText;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout parameters from. The root
    // then has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching happens after inflation through
    // addView, so this method always returns the inflated root.
    View root = inflater.inflate(R.layout.item_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and only the first missing view is reported. For example,
    // with both tv_teacher and tv_validate_time absent, the exception names tv_teacher.
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_progress_background;
      ImageView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.ll_evaluation_root;
      LinearLayout evaluationLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluationLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // LinearProgressIndicator comes from the Material components library; the layout must
      // declare progress_indicator with that class.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.space_progress;
      androidx.legacy.widget.Space progressSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressSpace == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView goStudyText = ViewBindings.findChildViewById(rootView, id);
      if (goStudyText == null) {
        break missingId;
      }

      id = R.id.tv_progress_sign;
      TextView progressSignText = ViewBindings.findChildViewById(rootView, id);
      if (progressSignText == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tv_validate_time;
      TextView validateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (validateTimeText == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      return new ItemStudyCourseBinding((ConstraintLayout) rootView, containerLayout, coverImage,
          progressBackground, evaluationLayout, progressIndicator, bottomSpace, progressSpace,
          courseNameText, goStudyText, progressSignText, teacherText, validateTimeText,
          whiteBackground);
    }
    // getResourceName turns the numeric id into its full resource name. The message therefore
    // reads like "Missing required view with ID: <package>:id/tv_go_study" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
