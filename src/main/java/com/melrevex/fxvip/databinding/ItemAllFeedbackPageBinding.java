/*
 * Binds the item_all_feedback_page layout to typed references: a plain View, a RecyclerView and a
 * TabLayout, held under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * the three children up by id and builds the holder only when every one is found. Every field is
 * final and set once, so an instance stays tied to the single view tree it was built from.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemAllFeedbackPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divideLine;

  @NonNull
  public final RecyclerView rcvQuestion;

  @NonNull
  public final TabLayout tabQuestionClassification;

  private ItemAllFeedbackPageBinding(@NonNull ConstraintLayout root, @NonNull View divideLine,
      @NonNull RecyclerView rcvQuestion, @NonNull TabLayout tabQuestionClassification) {
    this.root = root;
    this.divideLine = divideLine;
    this.rcvQuestion = rcvQuestion;
    this.tabQuestionClassification = tabQuestionClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAllFeedbackPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFeedbackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the new root rather than the
    // parent, while the parent still supplies layout parameters; attaching by hand below keeps
    // that root as bind's input. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_feedback_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllFeedbackPageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so with both rcv_question
    // and tab_question_classification absent the message names only rcv_question.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.rcv_question;
      RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestion == null) {
        break missingId;
      }

      id = R.id.tab_question_classification;
      TabLayout tabQuestionClassification = ViewBindings.findChildViewById(rootView, id);
      if (tabQuestionClassification == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemAllFeedbackPageBinding((ConstraintLayout) rootView, divideLine, rcvQuestion,
          tabQuestionClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
