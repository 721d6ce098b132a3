/*
 * Wraps item_custom_section_question, a LinearLayout root with a RecyclerView and a TextView, and
 * exposes both as typed fields. The inflate overloads create the tree from the layout and delegate
 * to bind, which resolves each child by ID before it constructs the binding. Because the
 * constructor is private, every instance is tied to a fully resolved tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemCustomSectionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvQuestionOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemCustomSectionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvQuestionOptions, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.rcvQuestionOptions = rcvQuestionOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSectionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSectionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout parameters from
    // it without adding the view. When attachToParent is true, the parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_custom_section_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSectionQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both children are absent the error names
      // rcv_question_options, not tv_question_title.
      RecyclerView rcvQuestionOptions = ViewBindings.findChildViewById(rootView, R.id.rcv_question_options);
      if (rcvQuestionOptions == null) {
        id = R.id.rcv_question_options;
        break missingId;
      }

      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_question_title);
      if (tvQuestionTitle == null) {
        id = R.id.tv_question_title;
        break missingId;
      }

      return new ItemCustomSectionQuestionBinding((LinearLayout) rootView, rcvQuestionOptions,
          tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
