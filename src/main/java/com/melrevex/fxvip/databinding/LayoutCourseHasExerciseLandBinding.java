/*
 * Wraps layout_course_has_exercise_land, a RelativeLayout-rooted layout, giving typed access to
 * two LinearLayout groups, one ImageView and five text views. inflate builds the tree and passes
 * its root to bind. bind looks up eight children by id in field order and breaks out of its
 * labeled block at the first absent one, turning that id into a resource name for the exception.
 * Otherwise it constructs the binding from all eight. LayoutCourseHasExercisePortBinding looks up
 * the same ids with the same types and differs only in the layout resource it inflates.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class LayoutCourseHasExerciseLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvAutoPlay;

  /**
   * This field is typed ImageView, so the view with id tv_fake_back in this layout must be an
   * ImageView or a subclass of it for bind to succeed.
   */
  @NonNull
  public final ImageView tvFakeBack;

  @NonNull
  public final TextView tvHasStudyOver;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestartExercise;

  @NonNull
  public final TextView tvStartExercise;

  private LayoutCourseHasExerciseLandBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llTip, @NonNull TextView tvAutoPlay,
      @NonNull ImageView tvFakeBack, @NonNull TextView tvHasStudyOver, @NonNull TextView tvNext,
      @NonNull TextView tvRestartExercise, @NonNull TextView tvStartExercise) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llTip = llTip;
    this.tvAutoPlay = tvAutoPlay;
    this.tvFakeBack = tvFakeBack;
    this.tvHasStudyOver = tvHasStudyOver;
    this.tvNext = tvNext;
    this.tvRestartExercise = tvRestartExercise;
    this.tvStartExercise = tvStartExercise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseHasExerciseLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are not applied and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseHasExerciseLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView below does it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_has_exercise_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseHasExerciseLandBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Checks run ll_next, ll_tip, tv_auto_play, tv_fake_back, tv_has_study_over, tv_next,
    // tv_restart_exercise, tv_start_exercise. For example, if tv_auto_play and tv_next are both
    // absent, the message names only tv_auto_play.
    missingId: {
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, R.id.ll_next);
      if (llNext == null) {
        id = R.id.ll_next;
        break missingId;
      }

      LinearLayout llTip = ViewBindings.findChildViewById(rootView, R.id.ll_tip);
      if (llTip == null) {
        id = R.id.ll_tip;
        break missingId;
      }

      TextView tvAutoPlay = ViewBindings.findChildViewById(rootView, R.id.tv_auto_play);
      if (tvAutoPlay == null) {
        id = R.id.tv_auto_play;
        break missingId;
      }

      // The found view is cast to the declared type on assignment, so a tv_fake_back view that is
      // not an ImageView fails here with ClassCastException, not through the missing-view path.
      ImageView tvFakeBack = ViewBindings.findChildViewById(rootView, R.id.tv_fake_back);
      if (tvFakeBack == null) {
        id = R.id.tv_fake_back;
        break missingId;
      }

      TextView tvHasStudyOver = ViewBindings.findChildViewById(rootView, R.id.tv_has_study_over);
      if (tvHasStudyOver == null) {
        id = R.id.tv_has_study_over;
        break missingId;
      }

      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }

      TextView tvRestartExercise = ViewBindings.findChildViewById(rootView, R.id.tv_restart_exercise);
      if (tvRestartExercise == null) {
        id = R.id.tv_restart_exercise;
        break missingId;
      }

      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, R.id.tv_start_exercise);
      if (tvStartExercise == null) {
        id = R.id.tv_start_exercise;
        break missingId;
      }

      return new LayoutCourseHasExerciseLandBinding((RelativeLayout) rootView, llNext, llTip,
          tvAutoPlay, tvFakeBack, tvHasStudyOver, tvNext, tvRestartExercise, tvStartExercise);
    }
    // This is reached only through a break, so id is always assigned here. getResourceName turns
    // the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
