/*
 * Binds a simple video play layout that holds only a player view and a title bar. inflate creates
 * the layout, and bind fetches the two children by id, player first. bind throws with the resource
 * name of whichever child is absent, and the root must be a ConstraintLayout.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.NormalTitleBar;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;

/**
 * Holds the player view and title bar of activity_play_torlevo_video_simple. Both fields are
 * non-null once constructed.
 */
public final class ActivityPlayTorlevoVideoSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorlevoPlayerView polvPlayerView;

  @NonNull
  public final NormalTitleBar toolbar;

  /**
   * Stores the two already checked views with the root, and has no checks of its own.
   */
  private ActivityPlayTorlevoVideoSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlayerView polvPlayerView, @NonNull NormalTitleBar toolbar) {
    this.rootView = rootView;
    this.polvPlayerView = polvPlayerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayTorlevoVideoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTorlevoVideoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_torlevo_video_simple, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayTorlevoVideoSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both views are missing, the exception names polvPlayerView, because it is looked up
    // first.
    missingId: {
      id = R.id.polvPlayerView;
      TorlevoPlayerView polvPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (polvPlayerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NormalTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass. A root of another type throws
      // ClassCastException.
      return new ActivityPlayTorlevoVideoSimpleBinding((ConstraintLayout) rootView, polvPlayerView,
          toolbar);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
