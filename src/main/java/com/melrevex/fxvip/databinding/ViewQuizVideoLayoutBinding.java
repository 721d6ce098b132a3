/*
 * Binds layout view_quiz_video_layout: a send bar with an EditText, a counter TextView, a submit
 * TextView, close and screen ImageViews, and a CardView that may be absent. inflate builds the
 * tree and calls bind. bind treats card_view as optional and every other id as required, throwing
 * a NullPointerException that names the first required id it cannot find. The root is kept as a
 * plain View, so no root type is enforced.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewQuizVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the one field that can be null: bind stores whatever the card_view lookup returns, so
   * callers must check it before use.
   */
  @Nullable
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout bottomSendLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final TextView inputNumText;

  @NonNull
  public final TextView submitText;

  private ViewQuizVideoLayoutBinding(@NonNull View rootView, @Nullable CardView cardView,
      @NonNull ConstraintLayout bottomSendLayout, @NonNull EditText inputEditText,
      @NonNull ImageView closeImage, @NonNull ImageView screenImage,
      @NonNull TextView inputNumText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bottomSendLayout = bottomSendLayout;
    this.inputEditText = inputEditText;
    this.closeImage = closeImage;
    this.screenImage = screenImage;
    this.inputNumText = inputNumText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_quiz_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizVideoLayoutBinding bind(@NonNull View rootView) {
    // The card view is optional; every other lookup records its id so the error below can
    // name the first missing view.
    CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);

    // The required lookups follow; card_view is not among them, so its absence never reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.con_bottom_send;
      ConstraintLayout bottomSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSendLayout == null) {
        break missingId;
      }

      id = R.id.et_send;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.iv_quiz_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView screenImage = ViewBindings.findChildViewById(rootView, id);
      if (screenImage == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this layout's root may be any View class.
      return new ViewQuizVideoLayoutBinding(rootView, cardView, bottomSendLayout, inputEditText,
          closeImage, screenImage, inputNumText, submitText);
    }
    // For example, if con_bottom_send exists but et_send does not, id is R.id.et_send and the
    // message names it. A missing card_view never produces this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
