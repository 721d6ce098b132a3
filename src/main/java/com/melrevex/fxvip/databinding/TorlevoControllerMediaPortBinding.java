/*
 * Wraps the view tree of the torlevo_controller_media_port layout and gives typed access to nine
 * of its child views. Both inflate overloads build the tree with LayoutInflater and pass its root
 * to bind. bind looks each child up by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Nothing changes after construction, so a binding is just a set of
 * final references into that view tree.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoTickSeekBar;

/**
 * Holds typed references to the views of torlevo_controller_media_port, whose root is a
 * RelativeLayout. Every field is non-null once bind returns, because bind throws rather than build
 * a partial binding.
 */
public final class TorlevoControllerMediaPortBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the incoming view to RelativeLayout only
   * after all nine lookups succeed, so a root of another type fails with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alivcScreenRecoder;

  @NonNull
  public final ImageView alivcScreenShot;

  @NonNull
  public final LinearLayout controlbar;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * Declared as the app's TorlevoTickSeekBar, so the view with id sb_bar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TorlevoTickSeekBar sbBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvSpeedPort;

  private TorlevoControllerMediaPortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alivcScreenRecoder, @NonNull ImageView alivcScreenShot,
      @NonNull LinearLayout controlbar, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPlayStatus, @NonNull TorlevoTickSeekBar sbBar,
      @NonNull TextView tvAllTime, @NonNull TextView tvCurrentTime, @NonNull TextView tvSpeedPort) {
    this.rootView = rootView;
    this.alivcScreenRecoder = alivcScreenRecoder;
    this.alivcScreenShot = alivcScreenShot;
    this.controlbar = controlbar;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayStatus = ivPlayStatus;
    this.sbBar = sbBar;
    this.tvAllTime = tvAllTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvSpeedPort = tvSpeedPort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoControllerMediaPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies no parent-derived layout params, and the new view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoControllerMediaPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater would return the
    // parent rather than the inflated root. The parent here only supplies layout params. addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.torlevo_controller_media_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoControllerMediaPortBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, so only the
    // first missing view is reported and later ones are never searched. For example, if controlbar
    // is absent, both screen image views are found, id becomes R.id.controlbar, and iv_full_screen
    // through tv_speed_port are skipped.
    missingId: {
      id = R.id.alivc_screen_recoder;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView alivcScreenRecoder = ViewBindings.findChildViewById(rootView, R.id.alivc_screen_recoder);
      if (alivcScreenRecoder == null) {
        break missingId;
      }

      id = R.id.alivc_screen_shot;
      ImageView alivcScreenShot = ViewBindings.findChildViewById(rootView, R.id.alivc_screen_shot);
      if (alivcScreenShot == null) {
        break missingId;
      }

      id = R.id.controlbar;
      LinearLayout controlbar = ViewBindings.findChildViewById(rootView, R.id.controlbar);
      if (controlbar == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, R.id.iv_full_screen);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, R.id.iv_play_status);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.sb_bar;
      TorlevoTickSeekBar sbBar = ViewBindings.findChildViewById(rootView, R.id.sb_bar);
      if (sbBar == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, R.id.tv_all_time);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_port;
      TextView tvSpeedPort = ViewBindings.findChildViewById(rootView, R.id.tv_speed_port);
      if (tvSpeedPort == null) {
        break missingId;
      }

      return new TorlevoControllerMediaPortBinding((RelativeLayout) rootView, alivcScreenRecoder,
          alivcScreenShot, controlbar, ivFullScreen, ivPlayStatus, sbBar, tvAllTime, tvCurrentTime,
          tvSpeedPort);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // something like id/controlbar rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
