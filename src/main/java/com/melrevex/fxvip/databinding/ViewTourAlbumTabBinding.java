/*
 * Wraps the view_tour_album_tab layout, whose root view is itself a RecyclerView, in a binding
 * that has no child fields. Inflation creates the root unattached and optionally adds it to
 * parent. bind only checks for null and casts.
 */
package com.melrevex.fxvip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrevex.fxvip.R;

public final class ViewTourAlbumTabBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewTourAlbumTabBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTourAlbumTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTourAlbumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tour_album_tab, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTourAlbumTabBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what turns a null rootView into
    // an exception naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RecyclerView.
    return new ViewTourAlbumTabBinding((RecyclerView) rootView);
  }
}
