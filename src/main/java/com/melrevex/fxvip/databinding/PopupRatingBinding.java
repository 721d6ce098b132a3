/*
 * Binds the popup_rating layout, a ConstraintLayout root with a text input, its framing container,
 * a close icon, a QuestionRatingBar and four text views. Both inflate overloads build the tree and
 * return the result of bind. bind resolves the eight children by id in order and either builds one
 * immutable instance from them or throws, naming the first missing view.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.ratingbar.QuestionRatingBar;

public final class PopupRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final QuestionRatingBar ratingBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentCounterText;

  @NonNull
  public final TextView titleText;

  private PopupRatingBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText contentEdit,
      @NonNull FrameLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull QuestionRatingBar ratingBar, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentCounterText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentEdit = contentEdit;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.ratingBar = ratingBar;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentCounterText = contentCounterText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. With the
    // flag true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRatingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // The order is et_content, fm_content, iv_close, rating_bar, tv_cancel, tv_confirm,
      // tv_content_counter, then tv_title. id always holds the id being looked up, so on a break
      // it names the first missing one.
      id = R.id.et_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.fm_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The generic lookup is assigned straight to QuestionRatingBar. A view of another type under
      // rating_bar therefore fails with ClassCastException rather than reaching the null check.
      QuestionRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content_counter;
      TextView contentCounterText = ViewBindings.findChildViewById(rootView, id);
      if (contentCounterText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight fields are non-null at this point. The cast of the root to ConstraintLayout is
      // the last check.
      return new PopupRatingBinding((ConstraintLayout) rootView, contentEdit, contentLayout,
          closeImage, ratingBar, cancelText, confirmText, contentCounterText, titleText);
    }
    // Turns the id that broke out of the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
