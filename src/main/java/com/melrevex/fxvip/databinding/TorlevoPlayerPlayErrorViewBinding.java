/*
 * Binds torlevo_player_play_error_view, looking up the back, content and retry texts in that order
 * and casting the root in between to fill videoErrorLy. Both inflate overloads route the inflated
 * root into bind. bind throws with the first missing id's name rather than returning when any text
 * is absent.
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

/**
 * Binds torlevo_player_play_error_view. The LinearLayout root is also exposed as videoErrorLy, and
 * the back, content and retry texts are required children.
 */
public final class TorlevoPlayerPlayErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoErrorBack;

  @NonNull
  public final TextView videoErrorContent;

  /**
   * Always the same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout videoErrorLy;

  @NonNull
  public final TextView videoErrorRetry;

  private TorlevoPlayerPlayErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoErrorBack, @NonNull TextView videoErrorContent,
      @NonNull LinearLayout videoErrorLy, @NonNull TextView videoErrorRetry) {
    this.rootView = rootView;
    this.videoErrorBack = videoErrorBack;
    this.videoErrorContent = videoErrorContent;
    this.videoErrorLy = videoErrorLy;
    this.videoErrorRetry = videoErrorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerPlayErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerPlayErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root rather than the parent is returned and
    // bound. addView does the attaching and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.torlevo_player_play_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerPlayErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // With video_error_content absent, video_error_back is found, id becomes
    // R.id.video_error_content, and video_error_retry is never searched. The message names only
    // video_error_content.
    missingId: {
      id = R.id.video_error_back;
      TextView videoErrorBack = ViewBindings.findChildViewById(rootView, R.id.video_error_back);
      if (videoErrorBack == null) {
        break missingId;
      }

      id = R.id.video_error_content;
      TextView videoErrorContent = ViewBindings.findChildViewById(rootView, R.id.video_error_content);
      if (videoErrorContent == null) {
        break missingId;
      }

      // Cast rather than searched for, because findChildViewById looks only at the root's
      // descendants. A root of another type throws ClassCastException here, before
      // video_error_retry is checked.
      LinearLayout videoErrorLy = (LinearLayout) rootView;

      id = R.id.video_error_retry;
      TextView videoErrorRetry = ViewBindings.findChildViewById(rootView, R.id.video_error_retry);
      if (videoErrorRetry == null) {
        break missingId;
      }

      return new TorlevoPlayerPlayErrorViewBinding((LinearLayout) rootView, videoErrorBack,
          videoErrorContent, videoErrorLy, videoErrorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
