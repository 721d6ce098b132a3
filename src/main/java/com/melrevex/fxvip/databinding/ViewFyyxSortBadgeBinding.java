/*
 * Binds the sort badge layout, a FrameLayout holding a sort icon and sort text. inflate creates
 * the tree, and bind looks up both children, returning a binding only if each is present.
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

public final class ViewFyyxSortBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortText;

  private ViewFyyxSortBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView sortIcon,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFyyxSortBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFyyxSortBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done explicitly below, and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fyyx_sort_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFyyxSortBadgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the message names iv_sort.
      id = R.id.iv_sort;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and runs only after both lookups succeed.
      return new ViewFyyxSortBadgeBinding((FrameLayout) rootView, sortIcon, sortText);
    }
    // Reached only by a break, with id still set to the lookup that returned null. The message
    // holds that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
