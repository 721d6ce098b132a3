/*
 * Binds torlevo_video_simple_view_layout, finding the controller, the loading layout and the video
 * view under a ConstraintLayout root, in that order. The inflate overloads inflate the tree and
 * hand its root to bind. bind builds the binding only when all three lookups succeed and otherwise
 * throws with the first missing id.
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
import com.melrevex.fxvip.player.auth.AuthorizedTorlevoVideoView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoLoadingLayout;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaSimpleController;

/**
 * Binds torlevo_video_simple_view_layout, whose root is a ConstraintLayout. The controller, loading
 * layout and video view must all be present as children, or bind throws.
 */
public final class TorlevoVideoSimpleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields are typed as app classes, so each id must resolve to a view of that class or
   * a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TorlevoPlayerMediaSimpleController controlView;

  @NonNull
  public final TorlevoLoadingLayout loadingLayout;

  @NonNull
  public final AuthorizedTorlevoVideoView torlevoVideoView;

  private TorlevoVideoSimpleViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlayerMediaSimpleController controlView,
      @NonNull TorlevoLoadingLayout loadingLayout,
      @NonNull AuthorizedTorlevoVideoView torlevoVideoView) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.loadingLayout = loadingLayout;
    this.torlevoVideoView = torlevoVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoVideoSimpleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent-derived layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoVideoSimpleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because true would make LayoutInflater return the parent instead
    // of the inflated root. addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.torlevo_video_simple_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoVideoSimpleViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Order is control_view, loading_layout, torlevo_video_view. The first null exits the block,
    // so with several missing only the earliest is named.
    missingId: {
      id = R.id.control_view;
      TorlevoPlayerMediaSimpleController controlView = ViewBindings.findChildViewById(rootView, R.id.control_view);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      TorlevoLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.torlevo_video_view;
      AuthorizedTorlevoVideoView torlevoVideoView = ViewBindings.findChildViewById(rootView, R.id.torlevo_video_view);
      if (torlevoVideoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type is detected only after all
      // three children have been found.
      return new TorlevoVideoSimpleViewLayoutBinding((ConstraintLayout) rootView, controlView,
          loadingLayout, torlevoVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
