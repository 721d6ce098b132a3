/*
 * Binds the item_question_option layout, exposing an option text and a tag text under a
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind finds the two children in
 * order and either returns the binding or throws, naming the first id it could not find.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView tagText;

  private ItemQuestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The manual addView that
    // follows keeps that root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_question_option;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // Only looked up once tv_question_option was found, so when both are missing the message
      // names tv_question_option.
      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because the cast is unchecked.
      return new ItemQuestionOptionBinding((ConstraintLayout) rootView, optionText, tagText);
    }
    // getResources is taken from the root view, so the name is resolved against that view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
