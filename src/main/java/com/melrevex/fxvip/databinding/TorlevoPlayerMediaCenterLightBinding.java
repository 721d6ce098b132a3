/*
 * Binds torlevo_player_media_center_light. bind finds iv_light, casts the root, then finds
 * tv_light, and builds the binding only if both lookups return a view. The inflate overloads build
 * the tree and defer to bind, which otherwise throws naming the first id it could not find.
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
 * Binds torlevo_player_media_center_light. Its RelativeLayout root is exposed both through getRoot
 * and as rlLight.
 */
public final class TorlevoPlayerMediaCenterLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLight;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final TextView tvLight;

  private TorlevoPlayerMediaCenterLightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLight, @NonNull RelativeLayout rlLight, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.rlLight = rlLight;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerMediaCenterLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root rather than the parent reaches bind.
    // addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.torlevo_player_media_center_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterLightBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run iv_light first and tv_light second. With both missing, only iv_light appears in
    // the error.
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, R.id.iv_light);
      if (ivLight == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById skips the root. A
      // non-RelativeLayout root throws ClassCastException here, before tv_light is checked.
      RelativeLayout rlLight = (RelativeLayout) rootView;

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, R.id.tv_light);
      if (tvLight == null) {
        break missingId;
      }

      return new TorlevoPlayerMediaCenterLightBinding((RelativeLayout) rootView, ivLight, rlLight,
          tvLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
