/*
 * Binds torlevo_player_loading_layout by finding its progress bar and then its speed text beneath
 * the LinearLayout root. Both inflate overloads pass the freshly inflated root to bind. A layout
 * without either child therefore fails during inflation with that child's resource name.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Binds torlevo_player_loading_layout, whose root is a LinearLayout. Both child views must exist, or
 * bind throws.
 */
public final class TorlevoPlayerLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingSpeed;

  private TorlevoPlayerLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingSpeed) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingSpeed = loadingSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent-derived layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.torlevo_player_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerLoadingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // If loading_progress is missing, the block exits before loading_speed is searched, so with
    // both absent only loading_progress is named.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_speed;
      TextView loadingSpeed = ViewBindings.findChildViewById(rootView, R.id.loading_speed);
      if (loadingSpeed == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only once both children have been found.
      return new TorlevoPlayerLoadingLayoutBinding((LinearLayout) rootView, loadingProgress,
          loadingSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
