/*
 * Turns the feedback question-and-answer dialog layout into an object with typed fields for six
 * child views under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child by ID and throws if any is absent, so every returned instance
 * holds only non-null views. The object keeps references only. Callers read or change the views
 * through its public fields once inflation returns.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;

public final class DialogFeedbackNormalQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestionSign;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from R.id.tv_answer, so the field name and the layout ID differ; search the layout by
   * the ID when changing this view.
   */
  @NonNull
  public final JustifyAlignTextView answerText;

  /**
   * Bound from R.id.tv_title, not from an ID named after this field.
   */
  @NonNull
  public final JustifyAlignTextView titleText;

  /**
   * Only bind calls this, and it does so only after every lookup has passed its null check.
   */
  private DialogFeedbackNormalQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivQuestionSign,
      @NonNull ScrollView scrollView, @NonNull JustifyAlignTextView answerText,
      @NonNull JustifyAlignTextView titleText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivQuestionSign = ivQuestionSign;
    this.scrollView = scrollView;
    this.answerText = answerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot() to a hierarchy or set it as content itself.
   */
  @NonNull
  public static DialogFeedbackNormalQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackNormalQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. The
    // root is added by hand afterwards, so the inflated layout itself still reaches bind;
    // inflating with attach set to true would return the parent instead. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_feedback_normal_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackNormalQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question_sign;
      ImageView ivQuestionSign = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionSign == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      JustifyAlignTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new DialogFeedbackNormalQuestionAnswerBinding((ConstraintLayout) rootView, ivBg,
          ivClose, ivQuestionSign, scrollView, answerText, titleText);
    }
    // id still holds the ID of the lookup that broke out. For example, if tv_answer is missing,
    // the loop breaks with id set to R.id.tv_answer, and the message ends with its full name in
    // the form package:id/tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
