/*
 * Turns torlevo_video_view_layout_new into a ConstraintLayout root plus eight typed, final child
 * references for the player. Both inflate overloads finish in bind. bind walks the eight ids in a
 * fixed order and returns a binding only when every view is present. When a view is absent, bind
 * throws a NullPointerException naming its resource.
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

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.player.auth.AuthorizedTorlevoVideoView;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerLightViewNew;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerMediaControllerNew;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerProgressViewNew;
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerVolumeViewNew;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoLoadingLayout;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView;

/**
 * Uses the same view ids as TorlevoVideoViewLayoutBinding but reads torlevo_video_view_layout_new. The
 * controller, light, progress and volume views are the New widget classes here, and the other
 * views share the same types.
 */
public final class TorlevoVideoViewLayoutNewBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the New controller, so code written for the other binding's controlView field does
   * not compile against this one unchanged.
   */
  @NonNull
  public final TorlevoPlayerMediaControllerNew controlView;

  @NonNull
  public final TorlevoLoadingLayout loadingLayout;

  @NonNull
  public final PolyvMarqueeView marqueeView;

  @NonNull
  public final TorlevoPlayerLightViewNew lightView;

  @NonNull
  public final TorlevoPlayerPlayErrorView playErrorView;

  @NonNull
  public final TorlevoPlayerProgressViewNew progressView;

  @NonNull
  public final TorlevoPlayerVolumeViewNew volumeView;

  @NonNull
  public final AuthorizedTorlevoVideoView videoView;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups.
   */
  private TorlevoVideoViewLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlayerMediaControllerNew controlView,
      @NonNull TorlevoLoadingLayout loadingLayout, @NonNull PolyvMarqueeView marqueeView,
      @NonNull TorlevoPlayerLightViewNew lightView,
      @NonNull TorlevoPlayerPlayErrorView playErrorView,
      @NonNull TorlevoPlayerProgressViewNew progressView,
      @NonNull TorlevoPlayerVolumeViewNew volumeView,
      @NonNull AuthorizedTorlevoVideoView videoView) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.loadingLayout = loadingLayout;
    this.marqueeView = marqueeView;
    this.lightView = lightView;
    this.playErrorView = playErrorView;
    this.progressView = progressView;
    this.volumeView = volumeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoVideoViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoVideoViewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A non-null parent only
    // contributes LayoutParams from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.torlevo_video_view_layout_new, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoVideoViewLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, and a break carries that id to the error path after
    // the block.
    missingId: {
      id = R.id.control_view;
      // The result type is inferred from the local, so a view under control_view that is not a
      // TorlevoPlayerMediaControllerNew throws ClassCastException here.
      TorlevoPlayerMediaControllerNew controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      // The loading, marquee and error views keep the same types as the non-New binding.
      id = R.id.loading_layout;
      TorlevoLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so these ids must
      // belong to views below the root.
      id = R.id.torlevo_marquee_view;
      PolyvMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_light_view;
      TorlevoPlayerLightViewNew lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_play_error_view;
      TorlevoPlayerPlayErrorView playErrorView = ViewBindings.findChildViewById(rootView, id);
      if (playErrorView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_progress_view;
      TorlevoPlayerProgressViewNew progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_volume_view;
      TorlevoPlayerVolumeViewNew volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // Last lookup. It runs only if the seven before it all succeeded.
      id = R.id.torlevo_video_view;
      AuthorizedTorlevoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and is reached only once all eight children exist.
      return new TorlevoVideoViewLayoutNewBinding((ConstraintLayout) rootView, controlView,
          loadingLayout, marqueeView, lightView, playErrorView, progressView, volumeView, videoView
      );
    }
    // Example: if torlevo_player_light_view is missing, the first three lookups pass, and the
    // message ends in id/torlevo_player_light_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
