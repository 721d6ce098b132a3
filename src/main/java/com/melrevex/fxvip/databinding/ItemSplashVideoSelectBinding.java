/*
 * Wraps the item_splash_video_select layout, a FrameLayout root holding a check icon and an option
 * label. Inflation always goes through bind, which finds both children by ID and constructs the
 * holder only when both exist. Otherwise it throws with the resource name of the first absent
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ItemSplashVideoSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView optionText;

  private ItemSplashVideoSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkIcon, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the addView call is the only place the root joins parent.
    View root = inflater.inflate(R.layout.item_splash_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // A miss on iv_check breaks out at once with id still set to it, so tv_option is not searched
    // and the message reports iv_check.
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a ViewGroup root of another type that has
      // both children fails here with ClassCastException.
      return new ItemSplashVideoSelectBinding((FrameLayout) rootView, checkIcon, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
