/*
 * Binds torlevo_player_media_center_volume by finding the volume icon and the volume text beneath
 * a RelativeLayout root. Inflation and binding share one path through bind, which builds the
 * binding only when both children are present.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds torlevo_player_media_center_volume. The RelativeLayout root is returned by getRoot and also
 * exposed as rlVolume.
 */
public final class TorlevoPlayerMediaCenterVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVolume;

  /**
   * The same object as rootView in every binding, because bind hands the cast root to both
   * parameters.
   */
  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final TextView tvVolume;

  private TorlevoPlayerMediaCenterVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVolume, @NonNull RelativeLayout rlVolume, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.ivVolume = ivVolume;
    this.rlVolume = rlVolume;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params are applied and the inflated view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, since true would return the
    // parent instead. The later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.torlevo_player_media_center_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, R.id.iv_volume);
      if (ivVolume == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly. A root that
      // is not a RelativeLayout throws ClassCastException here, before tv_volume is looked up.
      RelativeLayout rlVolume = (RelativeLayout) rootView;

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, R.id.tv_volume);
      if (tvVolume == null) {
        break missingId;
      }

      return new TorlevoPlayerMediaCenterVolumeBinding((RelativeLayout) rootView, ivVolume, rlVolume,
          tvVolume);
    }
    // Converts the int id to its full resource name, so a missing volume icon gives a message
    // ending in id/iv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
