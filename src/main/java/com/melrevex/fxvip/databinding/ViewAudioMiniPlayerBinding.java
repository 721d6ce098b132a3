/*
 * Binds the view_audio_mini_player layout to typed fields: inflate builds the tree and passes its
 * root to bind. bind resolves five child views, two ImageButtons, an ImageView and two TextViews,
 * in a fixed order and keeps them with the ConstraintLayout root. A missing child ends bind with
 * an exception naming the first absent id, so every returned binding has all fields set.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewAudioMiniPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton toggleButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  private ViewAudioMiniPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton toggleButton,
      @NonNull ImageView coverImage, @NonNull TextView progressText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toggleButton = toggleButton;
    this.coverImage = coverImage;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. With attachToParent true, the root is added below and
    // the parent must not be null.
    View root = inflater.inflate(R.layout.view_audio_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioMiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a failed one exits the block with id naming it. For
    // example, if btnToggle is missing, btnClose was found, the break happens at btnToggle, and
    // ivCover, tvProgress and tvTitle are not searched.
    missingId: {
      id = R.id.btnClose;
      // The views under btnClose and btnToggle must be ImageButtons, since the generic result is
      // cast on assignment.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ViewAudioMiniPlayerBinding((ConstraintLayout) rootView, closeButton, toggleButton,
          coverImage, progressText, titleText);
    }
    // Runs only after a break; getResourceName turns the stored id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
