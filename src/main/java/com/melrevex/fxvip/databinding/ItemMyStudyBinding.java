/*
 * Holds typed references to the views of the item_my_study layout: a top container, a divider, a
 * horizontal progress bar, a type icon and five text views. The inflate methods create the layout
 * and hand its root to bind. bind checks the nine children in order beneath the root. It builds
 * the object only if every one is present, and otherwise throws with the first absent id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemMyStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ProgressBar horPro;

  @NonNull
  public final ImageView ivType;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvValidateTime;

  /**
   * Receives the root twice, as rootView and as rootLayout; when called from bind, both arguments
   * are the same view.
   */
  private ItemMyStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conTop,
      @NonNull View divideLine, @NonNull ProgressBar horPro, @NonNull ImageView ivType,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCourseName,
      @NonNull TextView tvLeftTime, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvTeacher, @NonNull TextView tvValidateTime) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.divideLine = divideLine;
    this.horPro = horPro;
    this.ivType = ivType;
    this.rootLayout = rootLayout;
    this.tvCourseName = tvCourseName;
    this.tvLeftTime = tvLeftTime;
    this.tvStudyProgress = tvStudyProgress;
    this.tvTeacher = tvTeacher;
    this.tvValidateTime = tvValidateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and attaches by hand through addView, so parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ItemMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // here with a ClassCastException, not with a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.hor_pro;
      ProgressBar horPro = ViewBindings.findChildViewById(rootView, id);
      if (horPro == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_validate_time;
      TextView tvValidateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTime == null) {
        break missingId;
      }

      // This cast repeats the one on rootLayout for the same object, so it cannot fail once that
      // one has passed.
      return new ItemMyStudyBinding((ConstraintLayout) rootView, conTop, divideLine, horPro, ivType,
          rootLayout, tvCourseName, tvLeftTime, tvStudyProgress, tvTeacher, tvValidateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If con_top and tv_teacher are both absent, id still holds con_top at the first break, so
    // con_top is the only name reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
