/*
 * Wraps the landscape video play layout, gathering the player view, quiz view, navigation images
 * and exercise prompts into one object. inflate creates the layout and passes its root to bind.
 * bind finds thirteen children by id, reuses the root itself as videoRootContainer, and then
 * builds the binding. A missing child ends bind with an exception naming that child's resource.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.QuizView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlyerView;

/**
 * Holds typed references to the views of activity_play_torlevo_video_landscape_layout. All fields
 * are non-null, because bind throws on the first missing view.
 */
public final class ActivityPlayTorlevoVideoLandscapeLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as videoRootContainer, because bind passes the root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivVideoQuiz;

  @NonNull
  public final FrameLayout llHasExercise;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TorlevoPlyerView polvview;

  @NonNull
  public final QuizView quizView;

  @NonNull
  public final TextView tvAutoPlay;

  @NonNull
  public final TextView tvHasStudyOver;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestartExercise;

  @NonNull
  public final TextView tvStartExercise;

  /**
   * Not looked up by id. bind sets it to the root view, so it is always the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout videoRootContainer;

  private ActivityPlayTorlevoVideoLandscapeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivGuide, @NonNull ImageView ivVideoQuiz,
      @NonNull FrameLayout llHasExercise, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llTip, @NonNull TorlevoPlyerView polvview, @NonNull QuizView quizView,
      @NonNull TextView tvAutoPlay, @NonNull TextView tvHasStudyOver, @NonNull TextView tvNext,
      @NonNull TextView tvRestartExercise, @NonNull TextView tvStartExercise,
      @NonNull ConstraintLayout videoRootContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
    this.ivVideoQuiz = ivVideoQuiz;
    this.llHasExercise = llHasExercise;
    this.llNext = llNext;
    this.llTip = llTip;
    this.polvview = polvview;
    this.quizView = quizView;
    this.tvAutoPlay = tvAutoPlay;
    this.tvHasStudyOver = tvHasStudyOver;
    this.tvNext = tvNext;
    this.tvRestartExercise = tvRestartExercise;
    this.tvStartExercise = tvStartExercise;
    this.videoRootContainer = videoRootContainer;
  }

  /**
   * Returns the root given at construction, which is also the value of videoRootContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayTorlevoVideoLandscapeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with a false flag gives a detached root inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTorlevoVideoLandscapeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_play_torlevo_video_landscape_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayTorlevoVideoLandscapeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failing lookup breaks to the error path with id set to the view that was not found.
    // Views are checked in the order listed, and the first absent one is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_video_quiz;
      ImageView ivVideoQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoQuiz == null) {
        break missingId;
      }

      // This view is declared as a FrameLayout. A view of another class under ll_has_exercise
      // makes the assignment throw ClassCastException instead of the missing-view error.
      id = R.id.ll_has_exercise;
      FrameLayout llHasExercise = ViewBindings.findChildViewById(rootView, id);
      if (llHasExercise == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.polvyview;
      TorlevoPlyerView polvview = ViewBindings.findChildViewById(rootView, id);
      if (polvview == null) {
        break missingId;
      }

      // The custom quiz widget is found and typed like any other child, so it is non-null once
      // bind returns.
      id = R.id.quiz_view;
      QuizView quizView = ViewBindings.findChildViewById(rootView, id);
      if (quizView == null) {
        break missingId;
      }

      id = R.id.tv_auto_play;
      TextView tvAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_has_study_over;
      TextView tvHasStudyOver = ViewBindings.findChildViewById(rootView, id);
      if (tvHasStudyOver == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_restart_exercise;
      TextView tvRestartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartExercise == null) {
        break missingId;
      }

      id = R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      // The root doubles as the container. This cast and the one below throw ClassCastException
      // when the root is not a ConstraintLayout, and they run only after all thirteen lookups
      // succeed.
      ConstraintLayout videoRootContainer = (ConstraintLayout) rootView;

      return new ActivityPlayTorlevoVideoLandscapeLayoutBinding((ConstraintLayout) rootView, ivBack,
          ivGuide, ivVideoQuiz, llHasExercise, llNext, llTip, polvview, quizView, tvAutoPlay,
          tvHasStudyOver, tvNext, tvRestartExercise, tvStartExercise, videoRootContainer);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
