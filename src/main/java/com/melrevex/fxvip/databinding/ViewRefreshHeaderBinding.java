/*
 * Binds layout view_refresh_header by inflating it into a caller-supplied parent, which then
 * becomes the binding's root. bind resolves the animator ImageView and the description TextView in
 * that order. It throws a NullPointerException naming the first id that is missing.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevex.fxvip.R;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView animatorImage;

  @NonNull
  public final TextView descText;

  private ViewRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView animatorImage,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.animatorImage = animatorImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so this explicit check rejects a null parent
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's children directly to parent, and the binding
    // never receives a root of its own.
    inflater.inflate(R.layout.view_refresh_header, parent);
    // Binding on parent makes getRoot return the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_animator;
      ImageView animatorImage = ViewBindings.findChildViewById(rootView, id);
      if (animatorImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new ViewRefreshHeaderBinding(rootView, animatorImage, descText);
    }
    // For example, if iv_animator is present but tv_desc is missing, id is R.id.tv_desc and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
