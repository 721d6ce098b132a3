/*
 * Binds the popup_menu_tip layout, which consists of a single ImageView root. inflate builds it
 * and calls bind. bind rejects a null root, then stores the same ImageView both as the root and as
 * icon.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class PopupMenuTipBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The root ImageView itself, the same object that getRoot returns.
   */
  @NonNull
  public final ImageView icon;

  private PopupMenuTipBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuTipBinding bind(@NonNull View rootView) {
    // The only failure this bind reports itself; there are no child lookups to name a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new PopupMenuTipBinding((ImageView) rootView, icon);
  }
}
