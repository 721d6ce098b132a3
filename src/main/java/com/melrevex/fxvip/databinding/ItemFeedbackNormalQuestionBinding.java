/*
 * Binds the feedback normal-question item layout, a ConstraintLayout root with a divider
 * ImageView, a dot ImageView and a title TextView, to typed fields. inflate inflates the layout
 * and passes the root to bind. bind resolves the children in the order divide_line, iv_dot,
 * tv_title and throws on the first missing one, so every field of a built instance is non-null.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemFeedbackNormalQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divideLine;

  @NonNull
  public final ImageView ivDot;

  /**
   * Bound from R.id.tv_title, not an ID named title.
   */
  @NonNull
  public final TextView title;

  private ItemFeedbackNormalQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divideLine, @NonNull ImageView ivDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivDot = ivDot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackNormalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackNormalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_normal_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackNormalQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divide_line;
      ImageView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFeedbackNormalQuestionBinding((ConstraintLayout) rootView, divideLine, ivDot,
          title);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
