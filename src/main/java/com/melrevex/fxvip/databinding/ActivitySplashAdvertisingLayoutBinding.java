/*
 * Binds the four child views of the activity_splash_advertising_layout layout, rooted in a
 * ConstraintLayout, to typed final fields. It uses the same inflate-then-bind path as the other
 * bindings, where bind looks up each id in order and throws a NullPointerException naming the
 * first one that is absent.
 */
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

public final class ActivitySplashAdvertisingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout jumpLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final FrameLayout viewAction;

  /**
   * jumpLayout and viewAction are both FrameLayouts, so swapping them in the call from bind
   * compiles but swaps the views the fields hold.
   */
  private ActivitySplashAdvertisingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout jumpLayout, @NonNull ImageView topImage, @NonNull TextView jumpText,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.jumpLayout = jumpLayout;
    this.topImage = topImage;
    this.jumpText = jumpText;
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
    // Inflates without attaching and adds the view itself below; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash_advertising_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdvertisingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Field names drop the id prefixes: jumpLayout comes from fl_jump, topImage from iv_top and
      // jumpText from tv_jump.
      id = R.id.fl_jump;
      FrameLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.view_action;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ActivitySplashAdvertisingLayoutBinding((ConstraintLayout) rootView, jumpLayout, topImage,
          jumpText, viewAction);
    }
    // Reports the failing id by resource name, for example one ending in view_action when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
