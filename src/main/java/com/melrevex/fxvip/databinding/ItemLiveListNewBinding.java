/*
 * Binds the item_live_list_new layout to nine typed child references plus its ConstraintLayout
 * root. Both inflate overloads inflate that layout and delegate to bind. bind looks up each child
 * by id in a fixed order, stops at the first absent one and throws a NullPointerException naming
 * it; otherwise it builds the binding through the private constructor. Several references use app
 * widget classes and Lottie and Material types, so the layout must declare views of those exact
 * classes under these ids.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.JustifyAlignTextView;
import com.melrevex.fxvip.widget.MatrixImageView;
import com.google.android.material.button.MaterialButton;

public final class ItemLiveListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBgImage;

  @NonNull
  public final MatrixImageView avatarImage;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LottieAnimationView livingAnimation;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView liveStatusText;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final JustifyAlignTextView titleText;

  /**
   * Arguments come in id-lookup order, not field order. bind passes them positionally, so
   * reordering either list alone wires the wrong views, and among the three plain TextViews it
   * does so without any compile error.
   */
  private ItemLiveListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MatrixImageView avatarImage,
      @NonNull ImageView avatarBgImage, @NonNull LottieAnimationView livingAnimation,
      @NonNull LinearLayout statusLayout, @NonNull TextView liveStatusText,
      @NonNull TextView speakerText, @NonNull TextView statusText,
      @NonNull JustifyAlignTextView titleText) {
    this.rootView = rootView;
    this.avatarBgImage = avatarBgImage;
    this.avatarImage = avatarImage;
    this.button = button;
    this.livingAnimation = livingAnimation;
    this.statusLayout = statusLayout;
    this.liveStatusText = liveStatusText;
    this.speakerText = speakerText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. If attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_live_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListNewBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup's resource id. For example, a layout lacking
    // lav_living passes the first three lookups, breaks on the fourth, and the message names
    // lav_living.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The local is declared as MatrixImageView, so a view under this id of another class
      // triggers a ClassCastException from the implicit cast, not the missing-id exception.
      MatrixImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView avatarBgImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgImage == null) {
        break missingId;
      }

      id = R.id.lav_living;
      LottieAnimationView livingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (livingAnimation == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyAlignTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups. A wrongly typed
      // root that still has every child therefore fails with ClassCastException at this point.
      return new ItemLiveListNewBinding((ConstraintLayout) rootView, button, avatarImage,
          avatarBgImage, livingAnimation, statusLayout, liveStatusText, speakerText, statusText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
