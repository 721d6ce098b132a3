/*
 * Binds the popup_spell_tip layout: a ConstraintLayout root with two ImageViews and three
 * TextViews resolved by id. The inflate overloads create the tree and pass it to bind. bind checks
 * the children in a fixed order and builds the immutable holder only when all five are present.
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

public final class PopupSpellTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView smileImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  private PopupSpellTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView smileImage, @NonNull TextView contentText, @NonNull TextView submitText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.smileImage = smileImage;
    this.contentText = contentText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpellTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpellTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the attach step under this method's
    // control. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_spell_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpellTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, in the order iv_close, iv_smile, tv_content, tv_submit,
    // tv_title. A break therefore names the first one missing. For example, if iv_smile is absent,
    // id is R.id.iv_smile and the three TextViews are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      ImageView smileImage = ViewBindings.findChildViewById(rootView, id);
      if (smileImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after every child is found. A non-ConstraintLayout root thus throws
      // ClassCastException rather than the missing-view exception.
      return new PopupSpellTipBinding((ConstraintLayout) rootView, closeImage, smileImage,
          contentText, submitText, titleText);
    }
    // Reached only by a break. It turns id into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
