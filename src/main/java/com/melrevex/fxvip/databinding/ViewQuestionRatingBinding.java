/*
 * Binds layout view_question_rating, whose children are inflated straight into a caller-supplied
 * parent. That parent then acts as the binding's root. bind finds the RatingBar and the
 * description TextView, or throws a NullPointerException naming the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewQuestionRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView descText;

  private ViewQuestionRatingBinding(@NonNull View rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.descText = descText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children directly to parent and does not
    // return a separate root to bind.
    inflater.inflate(R.layout.view_question_rating, parent);
    // Binding is done on parent, so getRoot returns the caller's own ViewGroup and the lookups
    // search all of its children.
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.rating_bar_inner;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_desc_inner;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ViewQuestionRatingBinding(rootView, ratingBar, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
