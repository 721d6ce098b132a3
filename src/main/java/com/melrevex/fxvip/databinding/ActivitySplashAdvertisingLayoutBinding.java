package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

/**
 * Holds a typed reference to each view with an id in activity_splash_advertising_layout. All four
 * are required, and bind throws if any is absent.
 */
public final class ActivitySplashAdvertisingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flJump;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final FrameLayout viewAction;

  private ActivitySplashAdvertisingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flJump, @NonNull ImageView ivTop, @NonNull TextView tvJump,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.flJump = flJump;
    this.ivTop = ivTop;
    this.tvJump = tvJump;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdvertisingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdvertisingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root, which is what bind must receive.
    // Attaching is done separately.
    View root = inflater.inflate(R.layout.activity_splash_advertising_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdvertisingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checked in this order, so the first missing id is the one reported.
    missingId: {
      id = R.id.fl_jump;
      FrameLayout flJump = ViewBindings.findChildViewById(rootView, id);
      if (flJump == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.view_action;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivitySplashAdvertisingLayoutBinding((ConstraintLayout) rootView, flJump, ivTop,
          tvJump, viewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
