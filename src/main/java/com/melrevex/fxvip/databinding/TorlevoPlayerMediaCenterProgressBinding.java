/*
 * Binds torlevo_player_media_center_progress. bind looks up the gesture image, then the gesture
 * text, casts the root for llSeek, and finally looks up the seek bar. Both inflate overloads end
 * in bind, so a layout missing any of those children fails at inflation with the first missing id.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds torlevo_player_media_center_progress. The LinearLayout root doubles as llSeek, and the other
 * three views are required children.
 */
public final class TorlevoPlayerMediaCenterProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gestureImage;

  @NonNull
  public final TextView gestureText;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final SeekBar seekBar;

  private TorlevoPlayerMediaCenterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gestureImage, @NonNull TextView gestureText,
      @NonNull LinearLayout llSeek, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
    this.gestureText = gestureText;
    this.llSeek = llSeek;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    // addView attaches it when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.torlevo_player_media_center_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // For example, with gesture_text absent, gesture_image is found, id becomes R.id.gesture_text,
    // the block exits, and seek_bar is never searched.
    missingId: {
      id = R.id.gesture_image;
      ImageView gestureImage = ViewBindings.findChildViewById(rootView, R.id.gesture_image);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = ViewBindings.findChildViewById(rootView, R.id.gesture_text);
      if (gestureText == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root itself. A root of another
      // type throws ClassCastException here, before seek_bar is checked.
      LinearLayout llSeek = (LinearLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      return new TorlevoPlayerMediaCenterProgressBinding((LinearLayout) rootView, gestureImage,
          gestureText, llSeek, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
