/*
 * Resolves the player layout torlevo_video_view_layout into eight fields covering the media
 * controller, the loading layout, the marquee, the brightness (light), error, progress and volume
 * views, and the authorized video view, under a ConstraintLayout root. Code either calls inflate,
 * which inflates the layout and passes its root to bind, or calls bind on a tree inflated
 * elsewhere. bind checks the ids in a fixed order and reports the first one it cannot find. All
 * fields are final and set once in the private constructor.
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
import com.melrevex.fxvip.widget.polyvplayer.TorlevoLoadingLayout;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerLightView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaController;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerPlayErrorView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerProgressView;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerVolumeView;

/**
 * Typed handles to the views of torlevo_video_view_layout. Every public field is non-null, because
 * bind throws rather than build an instance with any view absent.
 */
public final class TorlevoVideoViewLayoutBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot with ConstraintLayout as the return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorlevoPlayerMediaController controlView;

  @NonNull
  public final TorlevoLoadingLayout loadingLayout;

  @NonNull
  public final PolyvMarqueeView marqueeView;

  @NonNull
  public final TorlevoPlayerLightView lightView;

  @NonNull
  public final TorlevoPlayerPlayErrorView playErrorView;

  @NonNull
  public final TorlevoPlayerProgressView progressView;

  @NonNull
  public final TorlevoPlayerVolumeView volumeView;

  @NonNull
  public final AuthorizedTorlevoVideoView videoView;

  /**
   * Private, so bind is the only path to an instance. Argument order follows the order of the
   * lookups in bind.
   */
  private TorlevoVideoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlayerMediaController controlView, @NonNull TorlevoLoadingLayout loadingLayout,
      @NonNull PolyvMarqueeView marqueeView, @NonNull TorlevoPlayerLightView lightView,
      @NonNull TorlevoPlayerPlayErrorView playErrorView,
      @NonNull TorlevoPlayerProgressView progressView, @NonNull TorlevoPlayerVolumeView volumeView,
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
  public static TorlevoVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent still turns the root's layout_ attributes into LayoutParams.
    View root = inflater.inflate(R.layout.torlevo_video_view_layout, parent, false);
    // The flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoVideoViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before looking up, so breaking out leaves id equal to the first absent
    // view for the message below.
    missingId: {
      id = R.id.control_view;
      // The local's type decides the cast inside findChildViewById. A control_view that is not a
      // TorlevoPlayerMediaController throws ClassCastException instead of breaking out.
      TorlevoPlayerMediaController controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      TorlevoLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Here and below, the ids carry a torlevo_ prefix that the field names drop; for example,
      // torlevo_marquee_view is stored as marqueeView.
      id = R.id.torlevo_marquee_view;
      PolyvMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_light_view;
      TorlevoPlayerLightView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_play_error_view;
      TorlevoPlayerPlayErrorView playErrorView = ViewBindings.findChildViewById(rootView, id);
      if (playErrorView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_progress_view;
      TorlevoPlayerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.torlevo_player_volume_view;
      TorlevoPlayerVolumeView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The video view is looked up last. If any earlier view is absent, this lookup never runs.
      id = R.id.torlevo_video_view;
      AuthorizedTorlevoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all eight views are found, so a wrong root
      // type surfaces after any missing-id error.
      return new TorlevoVideoViewLayoutBinding((ConstraintLayout) rootView, controlView,
          loadingLayout, marqueeView, lightView, playErrorView, progressView, volumeView, videoView
      );
    }
    // Example: if torlevo_player_volume_view is missing, seven lookups pass, id holds its value,
    // and the message ends in id/torlevo_player_volume_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
