/*
 * Gives typed access to the player view in item_product_video_introduction, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up
 * pl_player and stores it beside the root, or throws a NullPointerException that names the
 * resource when the view is absent.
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
import com.melrevex.fxvip.widget.newplayer.TorlevoPlayerView;

/**
 * Holds the TorlevoPlayerView of item_product_video_introduction. The player is created during
 * inflation, not by this class.
 */
public final class ItemProductVideoIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorlevoPlayerView player;

  private ItemProductVideoIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorlevoPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not the parent.
    // That root is what bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_product_video_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVideoIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pl_player;
      // The generic lookup casts at this assignment, so a view with this id of another class
      // throws ClassCastException.
      TorlevoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new ItemProductVideoIntroductionBinding((ConstraintLayout) rootView, player);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.melrevex.fxvip:id/pl_player, not the bare id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
