/*
 * Holds typed references to the views of the item_eng_sentence_question layout. That layout is a
 * LinearLayout root with an answer EditText, two ImageViews, two nested LinearLayouts and five
 * TextViews. Both inflate overloads end in bind, which looks up every required child by id and
 * builds the object through the private constructor. Each public field is therefore set exactly
 * once and is never null once construction succeeds. A layout missing any of these ids makes bind
 * throw instead of returning a partly filled binding.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Instances come only from bind, since the constructor is private; callers read the public fields
 * directly instead of calling findViewById.
 */
public final class ItemEngSentenceQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswerMine;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final LinearLayout linAnswerCorrect;

  @NonNull
  public final LinearLayout linAnswerMineWrapper;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final TextView tvAnswerCorrectTag;

  @NonNull
  public final TextView tvObjTitle;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvQuestionNo;

  /**
   * Receives views that bind has already checked for null, and only stores them.
   */
  private ItemEngSentenceQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnswerMine, @NonNull ImageView ivClear, @NonNull ImageView ivCorrect,
      @NonNull LinearLayout linAnswerCorrect, @NonNull LinearLayout linAnswerMineWrapper,
      @NonNull TextView tvAnswerCorrect, @NonNull TextView tvAnswerCorrectTag,
      @NonNull TextView tvObjTitle, @NonNull TextView tvQuestionName, @NonNull TextView tvQuestionNo) {
    this.rootView = rootView;
    this.etAnswerMine = etAnswerMine;
    this.ivClear = ivClear;
    this.ivCorrect = ivCorrect;
    this.linAnswerCorrect = linAnswerCorrect;
    this.linAnswerMineWrapper = linAnswerMineWrapper;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvAnswerCorrectTag = tvAnswerCorrectTag;
    this.tvObjTitle = tvObjTitle;
    this.tvQuestionName = tvQuestionName;
    this.tvQuestionNo = tvQuestionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngSentenceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngSentenceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // is false so inflate returns the layout root and not the parent; attaching, if wanted, is
    // done separately below.
    View root = inflater.inflate(R.layout.item_eng_sentence_question, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngSentenceQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The lookups run in a fixed order; for example, if et_answer_mine and iv_clear exist but
    // iv_correct does not, id holds R.id.iv_correct when the break runs and the seven later
    // lookups are skipped.
    missingId: {
      id = R.id.et_answer_mine;
      EditText etAnswerMine = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerMine == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.lin_answer_correct;
      LinearLayout linAnswerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (linAnswerCorrect == null) {
        break missingId;
      }

      id = R.id.lin_answer_mine_wrapper;
      LinearLayout linAnswerMineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linAnswerMineWrapper == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct;
      TextView tvAnswerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrect == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct_tag;
      TextView tvAnswerCorrectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectTag == null) {
        break missingId;
      }

      id = R.id.tv_obj_title;
      TextView tvObjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tv_question_no;
      TextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemEngSentenceQuestionBinding((LinearLayout) rootView, etAnswerMine, ivClear,
          ivCorrect, linAnswerCorrect, linAnswerMineWrapper, tvAnswerCorrect, tvAnswerCorrectTag,
          tvObjTitle, tvQuestionName, tvQuestionNo);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name,
    // such as one ending in id/iv_correct, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
