/*
 * Binds the act_question_rating layout: a QuestionRatingBar and a TextView under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind resolves rating_bar and then
 * tv_content by id, and throws a NullPointerException naming the first one that is absent.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ratingbar.QuestionRatingBar;

public final class ActQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionRatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  private ActQuestionRatingBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionRatingBar ratingBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_question_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuestionRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rating_bar;
      QuestionRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. A view tree with another root type
      // fails here with a ClassCastException, even when both children exist.
      return new ActQuestionRatingBinding((LinearLayout) rootView, ratingBar, tvContent);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, it names the rating_bar entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
