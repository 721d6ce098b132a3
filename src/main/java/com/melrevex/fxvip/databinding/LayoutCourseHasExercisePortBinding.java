/*
 * Wraps layout_course_has_exercise_port, a RelativeLayout-rooted layout, exposing two LinearLayout
 * groups, one ImageView and five text views as typed fields. The inflate overloads create the tree
 * and forward its root to bind. bind resolves eight ids in a fixed order, and the first one not
 * found ends the labeled block and becomes the named id in a NullPointerException. When all eight
 * are found, they go to the private constructor. It mirrors LayoutCourseHasExerciseLandBinding id
 * for id and type for type, inflating only a different layout resource.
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

public final class LayoutCourseHasExercisePortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvAutoPlay;

  /**
   * The declared type is ImageView, so the tv_fake_back view in this layout has to be an ImageView
   * or a subclass of it, or binding fails.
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

  private LayoutCourseHasExercisePortBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutCourseHasExercisePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from a container and unattached;
    // the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseHasExercisePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only shapes the root's layout params. A
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_course_has_exercise_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseHasExercisePortBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // The order of checks decides the reported id. If ll_tip and tv_start_exercise are both
    // absent, the exception names ll_tip, because it is checked second and the block exits there.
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

      // The found view is cast to ImageView as it is assigned, so a tv_fake_back of another type
      // throws ClassCastException rather than being reported as missing.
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

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all eight children were found.
      return new LayoutCourseHasExercisePortBinding((RelativeLayout) rootView, llNext, llTip,
          tvAutoPlay, tvFakeBack, tvHasStudyOver, tvNext, tvRestartExercise, tvStartExercise);
    }
    // Only a break leads here, so id always holds the first absent resource id, converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
